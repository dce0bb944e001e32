/*
 * Shows the conversation with the user in the "toUser" extra and sends new messages to that user.
 * onResponse takes both the first loadPrivateMessages reply and each sendPrivateMessage reply, and
 * tells them apart by which field is set. The messages list backs the adapter.
 */
package com.jalnorix.bbs.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.db.entity.Message;
import com.jalnorix.bbs.http.api.ApiClient;
import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.response.MessageResponse;
import com.jalnorix.bbs.http.response.UserInfoResponse;
import com.jalnorix.bbs.widget.MyHeaderLayout;
import com.valrerel.app.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The private messages with "toUser", and a box to send one more.
 */
public class MsgPrivateDetailActivity extends BaseActivity implements View.OnClickListener, ResponseCallback<MessageResponse> {

	private final List<Message> messages = new ArrayList<Message>();
	private UserListAdapter adapter;
	private EditText bodyText;
	private UserInfoResponse toUser;
	private ApiClient api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.msg_private_detail_view);
		// The extra must be present: its Nickname titles the header and its UserId addresses both
		// the load and the send.
		toUser = (UserInfoResponse) getIntent().getSerializableExtra("toUser");
		// Passing this sends the header button into onClick's finish branch.
		MyHeaderLayout.bind(this, toUser.Nickname, this);
		bodyText = (EditText) findViewById(R.id.msg_et_body);
		findViewById(R.id.msg_btn_send).setOnClickListener(this);
		adapter = new UserListAdapter(this, messages);
		((ListView) findViewById(R.id.msg_lv)).setAdapter(adapter);
		api = new ApiClient(this);
		api.loadPrivateMessages(toUser.UserId, this);
	}

	public void onClick(View v) {
		if (v.getId() != R.id.msg_btn_send) {
			finish();
		} else if (bodyText.getText().toString().trim().length() == 0) {
			showMessage("请输入内容");
		} else {
			// The body is trimmed; a blank one shows a prompt and sends nothing.
			api.sendPrivateMessage(toUser.UserId, bodyText.getText().toString().trim(), this);
		}
	}

	/**
	 * The conversation, or the reply to a message sent.
	 */
	@Override
	public void onResponse(MessageResponse response) {
		if (response == null) {
			showMessage("网络连接失败，请稍后再试");
		} else if (response.Result != null) {
			messages.add(response.Result);
			bodyText.setText("");
			showMessage("发送成功");
		} else if (response.List != null) {
			messages.clear();
			messages.addAll(response.List);
		} else {
			showMessage(response.Reason);
		}
		// Runs on every branch, including failures, where the list is unchanged.
		adapter.notifyDataSetChanged();
	}
}
