/*
 * Shows one article in a WebView. onCreate reads the title, tag and url extras and binds the
 * SharePanel instance with the title and a loading state. It then sets up the transparent WebView
 * with ArticleWebViewClient, and only after that starts ArticleLoadTask, which relies on webView
 * and self already being set. The task fills the page, and the client handles every link tapped
 * inside it.
 */
package com.jalnorix.cxf.app.information;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.valrerel.app.net.UrlLoader;
import com.jalnorix.cxf.app.R;
import com.jalnorix.cxf.app.util.SharePanel;

/**
 * 新闻内容页面
 *
 */
public class ArticleInfoActivity extends Activity {

	private String url;
	private String title;
    private int tagId;

    WebView webView;
    ArticleInfoActivity self;
    UrlLoader loader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_article_info);
		self = this;
		title = getIntent().getStringExtra("title");
        tagId = getIntent().getIntExtra("tag", 0);
		url = getIntent().getStringExtra("url");
		
		registerListeners();
		// initWebView must run before loadArticle, because the task's onPreExecute hides webView
		// and its result is loaded into it.
		initWebView();
		loadArticle ();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SharePanel.getInstance().bind(this);
	}

	@Override
	protected void onDestroy() {
		// Replaces the article with a blank page before the activity is torn down.
		webView.loadData("<a></a>", "text/html", "utf-8");
		super.onDestroy();
	}

	private void registerListeners() {
        SharePanel.getInstance().bind(this);
        SharePanel.getInstance().showLoading();
        SharePanel.getInstance().setTitle(title);

	}

	private void loadArticle () {
		new ArticleLoadTask(this).execute(url);
	}
	
	private void initWebView () {
		webView = (WebView) this.findViewById (R.id.news_content_panel);
		webView.setBackgroundColor(Color.parseColor("#00000000"));
		webView.setVisibility(View.VISIBLE);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBlockNetworkImage(false);
		webSettings.setLoadsImagesAutomatically(true);
		webView.setWebViewClient(new ArticleWebViewClient (this));
	}

}
