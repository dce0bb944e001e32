package com.jalnorix.bbs.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.db.entity.Article;
import com.jalnorix.bbs.db.entity.Reply;
import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.request.ForumArticleRequest;
import com.jalnorix.bbs.http.response.CommentListResponse;
import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.bbs.widget.MyHeaderLayout;
import com.valrerel.app.BaseActivity;
import com.valrerel.app.FinishClickListener;

/**
 * One forum post (extra "id") with its newest replies. The result carries "commentCount", the
 * post's reply count, for the board's row.
 */
public class ForumInfoActivity2 extends BaseActivity {

	private TextView titleView, infoView, bodyView, replyCountView;
	private LinearLayout repliesLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forum_info2);
		MyHeaderLayout.bind(this, "帖子详情", new FinishClickListener(this));
		titleView = (TextView) findViewById(R.id.tv_article_title);
		infoView = (TextView) findViewById(R.id.tv_article_info);
		bodyView = (TextView) findViewById(R.id.tv_article_body);
		replyCountView = (TextView) findViewById(R.id.tv_reply_count);
		repliesLayout = (LinearLayout) findViewById(R.id.layout_replies);

		String id = getIntent().getStringExtra("id");
		ForumArticleRequest request = new ForumArticleRequest(this, null, 0);
		LoadingDialog.show(this, true);
		request.loadArticle(id, new ResponseCallback<Article>() {
			@Override
			public void onResponse(Article article) {
				LoadingDialog.dismiss();
				if (article == null) {
					AppHelper.showToast(context, "加载失败，请检查网络");
				} else {
					showArticle(article);
				}
			}
		});
		request.loadReplies(id, new ResponseCallback<CommentListResponse>() {
			@Override
			public void onResponse(CommentListResponse response) {
				if (response != null && response.List != null) {
					showReplies(response);
				}
			}
		});
	}

	private void showArticle(Article article) {
		titleView.setText(article.Title);
		infoView.setText((article.CreatedBy == null ? "" : article.CreatedBy.Nickname) + "  " + article.CreateTime + "  浏览 " + article.ViewCount);
		bodyView.setText(Html.fromHtml(article.Body == null ? "" : article.Body));
		replyCountView.setText("回复 " + article.ReplyCount);
		setResult(RESULT_OK, new Intent().putExtra("commentCount", article.ReplyCount));
	}

	private void showReplies(CommentListResponse response) {
		repliesLayout.removeAllViews();
		for (Reply reply : response.List) {
			View row = LayoutInflater.from(this).inflate(R.layout.forum_reply_item, repliesLayout, false);
			((TextView) row.findViewById(R.id.tv_reply_author)).setText(reply.Author.Nickname + "  " + reply.FloorName);
			((TextView) row.findViewById(R.id.tv_reply_body)).setText(Html.fromHtml(reply.Body));
			repliesLayout.addView(row);
		}
	}
}
