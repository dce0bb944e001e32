/*
 * Lists the play history kept in the shared MainActivity.newFanVideoStore, using a
 * PlayHistoryAdapter over the same list object. onCreate registers a receiver for
 * History_Delete_Success, finds the views, and wires the adapter, the item click and the delete
 * listener; onDestroy unregisters the receiver. onResume binds SharePanel, enables its action only
 * when the history has entries, sets action type 2 and redraws.
 */
package com.jalnorix.cxf.app.home;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.valrerel.app.BaseActivity;
import com.jalnorix.bbs.widget.EmptyDataLayout;
import com.jalnorix.cxf.app.MainActivity;
import com.jalnorix.cxf.app.R;
import com.jalnorix.cxf.app.adapter.PlayHistoryAdapter;
import com.jalnorix.cxf.app.adapter.PlayHistoryViewHolder;
import com.jalnorix.cxf.app.request.PlayHistoryList;
import com.jalnorix.cxf.app.util.SharePanel;
import com.jalnorix.cxf.app.widget.MyListView;

public class HistoryActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private HistoryActivity activity;
	MyListView listView;
	EmptyDataLayout emptyLayout;
	PlayHistoryAdapter adapter;
	PlayHistoryList history;
	private HistoryReceiver receiver;
	
	//初始化控件
	private void initViews(){
		//列表相关
		emptyLayout = (EmptyDataLayout) findViewById(R.id.emptyLayout);
		emptyLayout.setMessage("暂无播放历史");

		listView = (MyListView) findViewById(R.id.listView);
	}
	
	//初始化适配器
	private void initAdapter(){
		adapter = new PlayHistoryAdapter(activity, history);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setDelButtonClickListener(new HistoryDeleteListener(this));
	}
	
	/**
	 * 刷新界面
	 */
	final void refreshView() {
		// A null history leaves the views as they are, and a non-empty one redraws the adapter
		// here. An empty one disables the SharePanel action, which onResume enables again once
		// entries exist.
		if (history != null) {
			if (history.size() > 0) {
				emptyLayout.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				adapter.notifyDataSetChanged();
			} else {
				emptyLayout.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				SharePanel.getInstance().setActionEnabled(false);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listview);
		activity = this;

		receiver = new HistoryReceiver(this);
		IntentFilter filter = new IntentFilter("History_Delete_Success");
		activity.registerReceiver(receiver, filter);

		history = MainActivity.newFanVideoStore;
		
		initViews();
		// initViews must run before initAdapter, because the adapter is set on the listView that
		// initViews looks up.
		initAdapter();
	}

	@Override
	protected void onDestroy() {
		if (receiver != null) {
			activity.unregisterReceiver(receiver);
		}
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row's own PlayHistoryViewHolder, stored as its tag, opens the detail screen, so the
		// position is not used.
		PlayHistoryViewHolder holder = (PlayHistoryViewHolder)view.getTag();
		holder.openDetail();
	}
	

	@Override
	public void onResume() {
		super.onResume();
		SharePanel.getInstance().bind(this);
		SharePanel.getInstance().showShareOptions();
		SharePanel.getInstance().setTitle("播放历史");
		SharePanel.getInstance().setActionVisible(true);
		if (history != null) {
			if (history.size() > 0) {
				SharePanel.getInstance().setActionEnabled(true);
			} else {
				SharePanel.getInstance().setActionEnabled(false);
			}
		} else {
			SharePanel.getInstance().setActionEnabled(false);
		}

		SharePanel.getInstance().setActionType(2);
		refreshView();
	}
}
