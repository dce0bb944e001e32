/*
 * Loads one gift pack from "/LiBao/<id>", with id 0 when the extra is absent. It fills the header,
 * name, description, remaining count, code and image. The claim button posts to the same address,
 * while signed-out users are sent to the sign-in instead. A successful claim redraws the remaining
 * count against the total kept from the load and shows the claimed code. Both requests show a
 * loading dialog, and each callback dismisses it first.
 */
package com.jalnorix.bbs.ui.libao;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.app.AppSession;
import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.core.HttpTask;
import com.jalnorix.bbs.http.request.BaseHttpRequest;
import com.jalnorix.bbs.http.response.LiBaoResponse;
import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.bbs.widget.MyHeaderLayout;
import com.jalnorix.lib.util.HttpHelper;
import com.jalnorix.lib.util.ImageLoader;
import com.jalnorix.lib.util.JsonCache;
import com.valrerel.app.BaseActivity;
import com.valrerel.app.FinishClickListener;

/**
 * A gift pack (extra "LIBAO_ID"): what it holds, how many codes remain, and the signed-in user's
 * code, claimed with the button.
 */
public class LiBaoInfoActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Kept so the title can be set to the pack's name once it arrives.
	 */
	private MyHeaderLayout header;
	private ImageView imageView;
	private TextView nameView, remainView, descView, codeView;
	private BaseHttpRequest request;
	/**
	 * The address path shared by the load and the claim.
	 */
	private String path;
	/**
	 * The total from the load, reused after a claim, whose reply only supplies Remain.
	 */
	private int total;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_libaoinfo_view);
		header = MyHeaderLayout.bind(this, "礼包", new FinishClickListener(this));
		imageView = (ImageView) findViewById(R.id.iv_libao);
		nameView = (TextView) findViewById(R.id.tv_libao_name);
		remainView = (TextView) findViewById(R.id.tv_libao_remain);
		descView = (TextView) findViewById(R.id.tv_libao_desc);
		codeView = (TextView) findViewById(R.id.tv_libao_code);
		findViewById(R.id.btn_libao_get).setOnClickListener(this);

		request = new BaseHttpRequest(this);
		path = "/LiBao/" + getIntent().getIntExtra("LIBAO_ID", 0);
		LoadingDialog.show(this, true);
		request.load(request.formatUrl(path), LiBaoResponse.class, new ResponseCallback<LiBaoResponse>() {
			@Override
			public void onResponse(LiBaoResponse pack) {
				LoadingDialog.dismiss();
				// A null pack means the request failed; a pack without Name is treated as a
				// refusal, so its Reason is shown and the fields stay blank.
				if (pack == null || pack.Name == null) {
					AppHelper.showToast(context, pack == null ? "加载失败，请检查网络" : pack.Reason);
					return;
				}
				header.setTitleText(pack.Name);
				nameView.setText(pack.Name);
				descView.setText(pack.Description);
				showRemain(pack.Remain, pack.Total);
				showCode(pack.Code);
				ImageLoader.display(imageView, pack.Image);
			}
		});
	}

	/**
	 * With remain 5 and total 100 the line reads "剩余：5/100".
	 */
	private void showRemain(int remain, int total) {
		this.total = total;
		remainView.setText("剩余：" + remain + "/" + total);
	}

	private void showCode(String code) {
		// The code line is hidden for a null or empty code, though its text is still set.
		codeView.setVisibility(code == null || code.length() == 0 ? View.GONE : View.VISIBLE);
		codeView.setText("兑换码：" + code);
	}

	@Override
	public void onClick(View v) {
		// Signed out, the sign-in opens and nothing is posted.
		if (!AppSession.isLogin) {
			AppHelper.openLogin(this);
			return;
		}
		// Built at tap time from the same path the load used.
		final String claimUrl = request.formatUrl(path);
		LoadingDialog.show(this, "领取中...");
		request.runTask(new HttpTask() {
			@Override
			public Object call() {
				// Posts to the pack's address and parses the reply into LiBaoResponse; on success
				// its Result carries the code.
				return JsonCache.parse(new HttpHelper(claimUrl).post(), LiBaoResponse.class);
			}
		}, new ResponseCallback<LiBaoResponse>() {
			@Override
			public void onResponse(LiBaoResponse claim) {
				LoadingDialog.dismiss();
				if (claim == null) {
					AppHelper.showToast(context, "领取失败，请检查网络");
				} else if (!claim.Ok) {
					AppHelper.showToast(context, claim.Reason);
				} else {
					// Only Remain comes from the claim; the total stays the one loaded.
					showRemain(claim.Remain, total);
					showCode(claim.Result);
					AppHelper.showToast(context, "领取成功");
				}
			}
		});
	}
}
