/*
 * Prefills the nickname and sex from the "data" extra, then saves them through editMyInfo and
 * handles the reply itself. The header's button and the save button both lead to onClick, where
 * anything but save closes the screen. A reply with ResultCode 0 sets RESULT_OK with isEdited true
 * and finishes. Any other reply, or none, keeps the form open with a failure message.
 */
package com.jalnorix.bbs.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.http.api.ApiClient;
import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.response.UserInfoResponse;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.bbs.widget.MyHeaderLayout;
import com.valrerel.app.BaseActivity;

/**
 * Edits the nickname and sex of the profile in "data"; a save returns isEdited = true.
 */
public class EditUserInfoActivity extends BaseActivity implements View.OnClickListener, ResponseCallback<UserInfoResponse> {

	private EditText nicknameText;
	private RadioButton menButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forum_userinfo_edit);
		// Passing this sends the header button into onClick's finish branch.
		MyHeaderLayout.bind(this, "编辑资料", this);
		nicknameText = (EditText) findViewById(R.id.userinfo_et_nickname);
		menButton = (RadioButton) findViewById(R.id.userinfo_rb_men);
		findViewById(R.id.userinfo_btn_save).setOnClickListener(this);
		UserInfoResponse user = (UserInfoResponse) getIntent().getSerializableExtra("data");
		if (user != null) {
			nicknameText.setText(user.Nickname);
			// Gender 1 checks the men button; any other value, 2 or 0 alike, checks the women
			// button.
			menButton.setChecked(user.Gender == 1);
			((RadioButton) findViewById(R.id.userinfo_rb_women)).setChecked(user.Gender != 1);
		}
	}

	public void onClick(View v) {
		if (v.getId() != R.id.userinfo_btn_save) {
			finish();
			return;
		}
		String nickname = nicknameText.getText().toString().trim();
		// The nickname is trimmed first, so a blank one stops here without a request.
		if (nickname.length() == 0) {
			showMessage("请输入昵称");
			return;
		}
		LoadingDialog.show(this, "保存中");
		// Sex goes back as 1 for men and as 2 otherwise.
		new ApiClient(this).editMyInfo(nickname, menButton.isChecked() ? 1 : 2, this);
	}

	@Override
	public void onResponse(UserInfoResponse response) {
		LoadingDialog.dismiss();
		if (response == null || response.ResultCode != 0) {
			showMessage("保存失败，请稍后再试");
			return;
		}
		showMessage("保存成功");
		setResult(RESULT_OK, new Intent().putExtra("isEdited", true));
		finish();
	}
}
