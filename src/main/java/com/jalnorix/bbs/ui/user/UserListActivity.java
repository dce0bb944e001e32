package com.jalnorix.bbs.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalnorix.bbs.R;
import com.jalnorix.bbs.http.api.ApiClient;
import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.bbs.widget.EmptyDataLayout;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.bbs.widget.MyHeaderLayout;
import com.valrerel.app.BaseActivity;
import com.valrerel.app.FinishClickListener;

import java.util.List;

/**
 * A paged list of the profile ("userid" extra, 0 = the signed-in user): pull down reloads page 0,
 * pull up asks for the next page.
 */
abstract class UserListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {

	int userId;
	int page;
	ApiClient api;
	EmptyDataLayout emptyView;
	PullToRefreshListView listView;
	UserListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userId = getIntent().getIntExtra("userid", 0);
		api = new ApiClient(this);
	}

	/**
	 * Shows the list of items under title and loads page 0.
	 */
	final void init(String title, List<?> items) {
		setContentView(R.layout.forum_userinfo_articles);
		MyHeaderLayout.bind(this, title, new FinishClickListener(this));
		emptyView = (EmptyDataLayout) findViewById(R.id.layout_empty);
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(this);
		adapter = new UserListAdapter(this, items);
		listView.setAdapter(adapter);
		LoadingDialog.show(this, true);
		load();
	}

	abstract void load();

	/**
	 * Applies the page just loaded: page 0 replaces the list or shows emptyText; an empty later page
	 * steps the page back.
	 */
	final <T> void showPage(List<T> dataList, List<T> items, String emptyText) {
		LoadingDialog.dismiss();
		if (items == null || items.isEmpty()) {
			if (page == 0) {
				dataList.clear();
				emptyView.setMessage(emptyText);
				emptyView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			} else {
				AppHelper.showToast(this, "没有更多数据了");
				page -= 1;
			}
		} else {
			if (page == 0) {
				dataList.clear();
				emptyView.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
			}
			dataList.addAll(items);
			adapter.notifyDataSetChanged();
		}
		listView.onRefreshComplete();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		page = 0;
		load();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		page += 1;
		load();
	}
}
