/*
 * Search screen. onCreate binds the back and submit buttons, the input box and a pull-to-refresh
 * list, and builds a SearchResults loader from MainApp's searchBaseUrl that feeds the
 * SearchAdapter. search runs a SearchTask for the given words, and the list's load-more callback
 * fetches further results with SearchLoadMoreTask.
 */
package com.valrerel.app;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valrerel.app.adapter.SearchAdapter;
import com.valrerel.app.core.SearchResults;
import com.valrerel.app.util.StringUtils;
import com.valrerel.app.widget.ListRefreshListener;
import com.valrerel.app.widget.MyListView;

public class SearchActivity extends BaseActivity implements ListRefreshListener {

	/**
	 * 关闭页面按钮
	 */
	private ImageView backView;

	/**
	 * 搜索（按钮）
	 */
	Button searchButton;

	/**
	 * 搜索输入文本框
	 */
	EditText searchInput;

	/**
	 * 加载时提示视图
	 */
	LinearLayout loadingView;

	SearchResults searchLoader;

	SearchAdapter resultAdapter;

	/**
	 * 搜索结果列表
	 */
	MyListView resultList;

	/**
	 * 搜索关键字
	 */
	String keyword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.search);

  	    // 返回按钮绑定
    	backView = (ImageView) findViewById(R.id.search_back);
    	backView.setOnClickListener(new SearchCloseListener(this));
    	// 搜索按钮绑定
    	searchButton = (Button) findViewById(R.id.search_button);
    	searchButton.setOnClickListener(new SearchSubmitListener(this));

    	// 搜索文本框
    	searchInput = (EditText) findViewById(R.id.search_edittext);

    	// 搜索数据加载视图
    	loadingView = (LinearLayout) findViewById(R.id.search_loadview);

    	// 搜索逻辑类
    	searchLoader = new SearchResults(this, MainApp.getInstance().searchBaseUrl);

    	// 搜索结果适配器
    	resultAdapter = new SearchAdapter(this, searchLoader);

    	// 适配器绑定
    	resultList = (MyListView) findViewById(R.id.search_listview);
    	resultList.setAdapter(resultAdapter);
    	resultList.setOnRefreshListener(this);
    	// Pull-down refresh is turned off and onRefresh does nothing, so more results come only
    	// from onLoadMore.
    	resultList.setPulldownRefreshEnable(false);
    	resultList.setOnItemClickListener(new SearchItemClickListener(this));
	}

	/**
	 * 搜索关键字
	 * @param keywords
	 */
	final void search(String keywords) {
		// keywords is passed only to the task; this method does not set the keyword field that
		// onLoadMore checks.
		new SearchTask(this, keywords).execute();
	}

	@Override
	public void onRefresh() {
	}

	/**
	 * Load-more does nothing while keyword is null or empty, so scrolling sends no request until a
	 * keyword is held.
	 */
	@Override
	public void onLoadMore() {
		// 背景异步请求数据
		if (!StringUtils.isEmpty(this.keyword))
			new SearchLoadMoreTask(this).execute();

	}

}
