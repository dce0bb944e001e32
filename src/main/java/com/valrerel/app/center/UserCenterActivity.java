/*
 * Forwards to CenterWebCenterActivity when url_type is present, or else shows a login or
 * registration form that submits through ApiClient with itself as the callback. registering
 * decides the request, the messages and whether RegisterSuccess is sent. A successful response
 * fills AppSession and opens the user's own center.
 */
package com.valrerel.app.center;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.jalnorix.bbs.app.AppSession;
import com.jalnorix.bbs.http.api.ApiClient;
import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.response.LoginResponse;
import com.jalnorix.bbs.ui.user.CenterWebCenterActivity;
import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.valrerel.app.BaseActivity;
import com.valrerel.app.R;

/**
 * 用户中心：带 url_type 时打开 redirect_url 网页，否则为登录表单（可切换到注册）。登录或注册成功后
 * 设置登录状态并打开自己的资料页，资料页加载后发送 LoginSuccess。
 */
public class UserCenterActivity extends BaseActivity implements View.OnClickListener, ResponseCallback<LoginResponse> {

	private EditText nameText;
	private EditText passwordText;
	private EditText password2Text;
	private boolean registering;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the extra's presence is checked; its value is ignored.
		if (getIntent().hasExtra("url_type")) {
			Intent intent = new Intent(this, CenterWebCenterActivity.class);
			intent.putExtra("redirect_url", getIntent().getStringExtra("redirect_url"));
			startActivity(intent);
			// The screen is finished so it is not left behind the web page.
			finish();
			return;
		}
		showForm(false);
	}

	private void showForm(boolean register) {
		registering = register;
		// Switching forms inflates a new layout, so typed text is lost and the fields are looked
		// up again.
		setContentView(register ? R.layout.center_register : R.layout.center_login);
		nameText = (EditText) findViewById(R.id.center_et_name);
		passwordText = (EditText) findViewById(R.id.center_et_password);
		password2Text = (EditText) findViewById(R.id.center_et_password2);
		findViewById(R.id.center_btn_submit).setOnClickListener(this);
		findViewById(R.id.center_tv_switch).setOnClickListener(this);
	}

	public void onClick(View v) {
		if (v.getId() == R.id.center_tv_switch) {
			showForm(!registering);
			return;
		}
		// Only the name is trimmed, so a name of only spaces counts as empty, but spaces in a
		// password are kept.
		String name = nameText.getText().toString().trim();
		String password = passwordText.getText().toString();
		// The checks run in order and only the first problem is shown; the confirmation field is
		// read only when registering.
		if (name.length() == 0) {
			showMessage("请输入用户名");
		} else if (password.length() == 0) {
			showMessage("请输入密码");
		} else if (registering && !password.equals(password2Text.getText().toString())) {
			showMessage("两次输入的密码不一致");
		} else {
			// The dialog is dismissed in onResponse, whichever way the request ends.
			LoadingDialog.show(this, registering ? "注册中" : "登录中");
			if (registering) {
				new ApiClient(this).register(name, password, this);
			} else {
				new ApiClient(this).login(name, password, this);
			}
		}
	}

	@Override
	public void onResponse(LoginResponse response) {
		LoadingDialog.dismiss();
		// A null response gets a network message; otherwise the server's Reason is shown.
		if (response == null || !response.Ok) {
			showMessage(response == null ? "网络连接失败，请稍后再试" : response.Reason);
			return;
		}
		AppSession.accessKey = response.AccessKey;
		AppSession.isLogin = true;
		AppSession.user = response.Result;
		// This is incremented rather than set, so each successful login or registration adds one.
		AppSession.pendingLoginNotices += 1;
		if (registering) {
			AppHelper.onEvent(this, "com.jalnorix.bbs.action.RegisterSuccess");
		}
		showMessage(registering ? "注册成功" : "登录成功");
		AppHelper.openUserCenter(this, 0);
		finish();
	}
}
