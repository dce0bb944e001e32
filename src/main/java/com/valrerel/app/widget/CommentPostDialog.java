/*
 * Shows a non-cancellable waiting dialog and, on each show, starts an AsyncTask that sends the
 * comment and the account's ak as GET query parameters to postUrl. The reply's Ok field decides
 * success. The dialog is then dismissed, a toast gives the result, and a success is broadcast
 * within this app.
 */
package com.valrerel.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.Window;
import android.widget.TextView;

import com.valrerel.app.MainApp;
import com.valrerel.app.net.UrlLoader;
import com.valrerel.app.util.AppConfig;
import com.valrerel.app.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 发表评论时的等待框：把评论提交到 postUrl（带登录凭证），成功后广播 ACTION_COMMENT
 */
public class CommentPostDialog extends Dialog {

	private final String postUrl;
	private final String content;

	public CommentPostDialog(Context context, String postUrl, String content) {
		super(context);
		this.postUrl = postUrl;
		this.content = content;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		TextView message = new TextView(context);
		// 20 dp in pixels: at density 2 this is 40 px.
		int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
		message.setPadding(padding, padding, padding, padding);
		message.setText("正在发表评论…");
		setContentView(message);
		setCancelable(false);
	}

	@Override
	public void show() {
		super.show();
		// The task starts after the window shows, so the waiting text is visible while posting.
		new PostTask().execute();
	}

	private class PostTask extends AsyncTask<Void, Void, String> {

		/** @return 失败的原因，成功时为 null */
		@Override
		protected String doInBackground(Void... params) {
			Map<String, Object> query = new HashMap<String, Object>();
			query.put("content", content);
			query.put("ak", MainApp.getInstance().accountManager.account.AccessKey);
			byte[] data = new UrlLoader(getContext(), postUrl, query).load();
			if (data == null) {
				return "网络不给力，请稍候再试！";
			}
			try {
				JSONObject result = new JSONObject(new String(data, "UTF-8"));
				// Ok missing or false is a failure; its Reason is shown, or the generic text when
				// Reason is missing.
				return result.optBoolean("Ok") ? null : result.optString("Reason", "评论失败");
			} catch (JSONException | UnsupportedEncodingException e) {
				return "评论失败";
			}
		}

		@Override
		protected void onPostExecute(String error) {
			dismiss();
			Context context = getContext();
			if (error != null) {
				ToastUtil.showToast(context, error);
				return;
			}
			ToastUtil.showToast(context, "评论成功");
			// setPackage keeps the broadcast to this app's own receivers.
			context.sendBroadcast(new Intent(AppConfig.ACTION_COMMENT).setPackage(context.getPackageName()));
		}
	}
}
