/*
 * Collects a post's type, title and body for one board and sends it. onCreate wires the form and
 * fills the type buttons in one of two ways: at once from the "data" extra, or when loadUserStatus
 * answers for the board. A null answer leaves the group empty. onClick reads the checked button's
 * tag as the type id, shows a loading dialog and publishes. The reply callback dismisses the
 * dialog, then shows the failure, or reports success, broadcasts PublishSuccess and finishes.
 */
package com.jalnorix.bbs.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.db.entity.PostType;
import com.jalnorix.bbs.db.entity.UserStatus;
import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.request.ForumArticleRequest;
import com.jalnorix.bbs.http.request.ForumInfoRequest;
import com.jalnorix.bbs.http.response.PublishResponse;
import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.bbs.widget.MyHeaderLayout;
import com.valrerel.app.BaseActivity;
import com.valrerel.app.FinishClickListener;

/**
 * Writes a post into board "id", in one of the types the user may post in ("data", the user's
 * UserStatus; fetched when absent). Success broadcasts PublishSuccess and closes the screen.
 */
public class ForumPublishActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * The board id from the "id" extra; it is passed both to the request's constructor and to
	 * publish.
	 */
	private String forumId;
	private RadioGroup typesGroup;
	private EditText titleEdit, contentEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish);
		MyHeaderLayout.bind(this, "发帖", new FinishClickListener(this));
		typesGroup = (RadioGroup) findViewById(R.id.rg_types);
		titleEdit = (EditText) findViewById(R.id.et_title);
		contentEdit = (EditText) findViewById(R.id.et_content);
		findViewById(R.id.btn_send).setOnClickListener(this);

		forumId = getIntent().getStringExtra("id");
		UserStatus status = (UserStatus) getIntent().getSerializableExtra("data");
		// With the standing already in the Intent, no request is made for it.
		if (status != null) {
			showTypes(status);
		} else {
			new ForumInfoRequest(this).loadUserStatus(forumId, new ResponseCallback<UserStatus>() {
				@Override
				public void onResponse(UserStatus response) {
					if (response != null) {
						showTypes(response);
					}
				}
			});
		}
	}

	/**
	 * Rebuilds the choices from TypesCanPost; a null list leaves the group with no buttons.
	 */
	private void showTypes(UserStatus status) {
		// Clearing first keeps a second call from adding the same types twice.
		typesGroup.removeAllViews();
		if (status.TypesCanPost == null) {
			return;
		}
		for (PostType type : status.TypesCanPost) {
			RadioButton button = new RadioButton(this);
			// A generated id lets the RadioGroup track the checked button and lets onClick find it
			// through getCheckedRadioButtonId.
			button.setId(View.generateViewId());
			button.setText(type.Name);
			// The type id rides in the tag; onClick unboxes it as an Integer.
			button.setTag(type.Id);
			typesGroup.addView(button);
		}
	}

	@Override
	public void onClick(View v) {
		// With nothing checked the group returns -1, findViewById gives null and typeId falls to
		// 0.
		View checked = typesGroup.findViewById(typesGroup.getCheckedRadioButtonId());
		int typeId = checked == null ? 0 : (Integer) checked.getTag();
		LoadingDialog.show(this, "发表中...");
		// Title and body are trimmed before they are sent.
		new ForumArticleRequest(this, forumId, typeId).publish(forumId, typeId, titleEdit.getText().toString().trim(),
				contentEdit.getText().toString().trim(), new ResponseCallback<PublishResponse>() {
					@Override
					public void onResponse(PublishResponse response) {
						LoadingDialog.dismiss();
						// A null response means the request failed; a response with Ok false shows
						// the server's Reason and keeps the form open.
						if (response == null) {
							AppHelper.showToast(context, "发帖失败，请检查网络");
						} else if (!response.Ok) {
							AppHelper.showToast(context, response.Reason);
						} else {
							AppHelper.showToast(context, "发帖成功");
							AppHelper.onEvent(context, "com.jalnorix.bbs.action.PublishSuccess");
							finish();
						}
					}
				});
	}
}
