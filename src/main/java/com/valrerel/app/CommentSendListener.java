/*
 * Checks the typed comment and opens a posting dialog with the activity's post URL and that text.
 */
package com.valrerel.app;

import android.view.View;

import com.valrerel.app.util.StringUtils;
import com.valrerel.app.util.ToastUtil;
import com.valrerel.app.widget.CommentPostDialog;

class CommentSendListener implements View.OnClickListener {

	final CommentActivity activity;

	CommentSendListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String content = activity.editText.getText().toString();
		if (StringUtils.isEmpty(content)) {
			ToastUtil.showToast(v.getContext(), "请输入评论内容");
		} else {
			// When the post URL is empty, nothing happens and no message is shown; only empty text
			// gets the prompt toast.
			if (!StringUtils.isEmpty(activity.postCommentUrl)) {
				CommentPostDialog dialog = new CommentPostDialog(v.getContext(), activity.postCommentUrl, content);
				dialog.show();
			}
		}
	}
}
