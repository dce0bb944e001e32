/*
 * Shows one article whose HTML ArticlePageTask loads after onCreate; the task then sets article,
 * the comment urls and, if needed, the title. The screen opens either with a url and title, or
 * with a position in MainApp.favorites, in which case favorite is known at once. The plain like
 * and favorite handlers ignore taps until article is set, while the favorite-list handlers act on
 * favorite right away.
 */
package com.valrerel.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrerel.app.json.FavoriteInfo;
import com.valrerel.app.util.AppConfig;

/**
 * 文章页：一篇文章（extras url、title），或收藏列表中的一篇（extras position、isFavoriteList，
 * 列表为 MainApp.favorites）。赞与收藏按钮由 isShowLikeFavorite 决定是否显示。
 */
public class ArticleActivity extends BaseActivity {

	/** 从收藏列表打开：两个按钮作用于收藏中的那一篇 */
	boolean isFavoriteList;

	WebView webView;
	LinearLayout loadView;
	TextView titleView;
	ImageView likeButton;
	ImageView favoriteButton;
	ImageView commentButton;
	String url;
	String commentUrl;
	String postCommentUrl;

	/** 收藏列表中的文章（isFavoriteList） */
	FavoriteInfo favorite;

	/** 加载到的文章，加载完成前为 null */
	FavoriteInfo article;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article);
		webView = (WebView) findViewById(R.id.article_webview);
		loadView = (LinearLayout) findViewById(R.id.article_loadview);
		titleView = (TextView) findViewById(R.id.article_title);
		likeButton = (ImageView) findViewById(R.id.article_like);
		favoriteButton = (ImageView) findViewById(R.id.article_favorite);
		commentButton = (ImageView) findViewById(R.id.article_comment);
		findViewById(R.id.article_back).setOnClickListener(new FinishClickListener(this));

		Intent intent = getIntent();
		isFavoriteList = intent.getBooleanExtra("isFavoriteList", false);
		if (isFavoriteList) {
			// A missing position falls back to 0, the first favorite.
			favorite = MainApp.getInstance().favorites.getItem(intent.getIntExtra("position", 0));
			url = favorite.url;
			titleView.setText(favorite.title);
			// The favorite-list path shows the saved state now, because ArticlePageTask skips
			// showState for it.
			showState(favorite);
		} else {
			url = intent.getStringExtra("url");
			titleView.setText(intent.getStringExtra("title"));
		}

		// Both buttons stay hidden unless the caller asks for them.
		int visibility = intent.getBooleanExtra("isShowLikeFavorite", false) ? View.VISIBLE : View.GONE;
		likeButton.setVisibility(visibility);
		favoriteButton.setVisibility(visibility);
		likeButton.setOnClickListener(new PrimaryToggleListener(this));
		favoriteButton.setOnClickListener(new SecondaryToggleListener(this));
		commentButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent comments = new Intent(ArticleActivity.this, CommentActivity.class);
				// These are read at tap time, so they stay null until ArticlePageTask has stored
				// the page's urls.
				comments.putExtra("commenturl", commentUrl);
				comments.putExtra("postcommenturl", postCommentUrl);
				// The title comes from the view, which ArticlePageTask fills from the loaded
				// article when no title was passed in.
				comments.putExtra("title", titleView.getText().toString());
				startActivity(comments);
			}
		});

		new ArticlePageTask(this).execute();
	}

	/** 按钮显示文章是否已赞、已收藏 */
	void showState(FavoriteInfo shown) {
		likeButton.setSelected(MainApp.getInstance().isArticleLiked(shown.id));
		favoriteButton.setSelected(MainApp.getInstance().favorites.isFavorite(shown));
	}

	void onLikeClick() {
		if (article != null) {
			toggleLike(article);
		}
	}

	void onFavoriteListLikeClick() {
		toggleLike(favorite);
	}

	void onFavoriteClick() {
		if (article != null) {
			toggleFavorite(article);
		}
	}

	void onFavoriteListFavoriteClick() {
		toggleFavorite(favorite);
	}

	private void toggleLike(FavoriteInfo target) {
		// The new state is the inverse of the stored like state, not of the button's state, and it
		// is stored as 1 or 0.
		boolean liked = !MainApp.getInstance().isArticleLiked(target.id);
		MainApp.getInstance().setArticleLiked(target.id, liked ? 1 : 0);
		likeButton.setSelected(liked);
		showMessage(liked ? "已赞" : "已取消赞");
	}

	/** 收藏或取消收藏，并让频道列表重新读取收藏 */
	private void toggleFavorite(FavoriteInfo target) {
		// This reads the button rather than the store, so showState must have run first; a
		// selected button means this tap removes the favorite.
		boolean add = !favoriteButton.isSelected();
		// When setFavorite reports failure, the button keeps its state and no refresh is
		// broadcast.
		if (!MainApp.getInstance().favorites.setFavorite(target, add)) {
			showMessage("收藏失败");
			return;
		}
		favoriteButton.setSelected(add);
		showMessage(add ? "收藏成功" : "取消收藏");
		// setPackage limits delivery to this app's receivers of ACTION_REFRESH.
		sendBroadcast(new Intent(AppConfig.ACTION_REFRESH).setPackage(getPackageName()));
	}
}
