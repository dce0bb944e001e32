/*
 * Lists the user's favorites held in the shared MainActivity.newFanStore and shows an empty-state
 * layout when there are none. onCreate wires the adapter, the item-click and delete listeners and
 * a receiver for the Collection_Delete_Success broadcast, and onDestroy unregisters that receiver.
 * onResume binds the shared SharePanel title bar, enables its action only when favorites exist,
 * and redraws through refreshView, which the delete listener also calls after removing an entry.
 */
package com.jalnorix.cxf.app.home;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.valrerel.app.BaseActivity;
import com.jalnorix.bbs.widget.EmptyDataLayout;
import com.jalnorix.cxf.app.MainActivity;
import com.jalnorix.cxf.app.R;
import com.jalnorix.cxf.app.request.FavoriteNewFanList;
import com.jalnorix.cxf.app.util.SharePanel;
import com.jalnorix.cxf.app.widget.MyListView;

public class CollectionActivity extends BaseActivity {

	CollectionReceiver receiver;
	Context context;
	EmptyDataLayout emptyLayout;
	MyListView listView;
	CollectionAdapter adapter;
	FavoriteNewFanList favorites;

	/**
	 * 刷新界面
	 */
	final void refreshView() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}

		// An empty list swaps in the empty layout and also disables the SharePanel action. A
		// non-empty list does not re-enable the action here; onResume does that.
		if (favorites.size() <= 0) {
			emptyLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			SharePanel.getInstance().setActionEnabled(false);
		} else {
			emptyLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// 注册广播
		receiver = new CollectionReceiver(this);
		IntentFilter filter = new IntentFilter("Collection_Delete_Success");
		context.registerReceiver(receiver, filter);

		setContentView(R.layout.activity_listview);

		// This assigns a reference to the shared list object, so removals made here also change
		// MainActivity.newFanStore.
		favorites = MainActivity.newFanStore;

		emptyLayout = (EmptyDataLayout) findViewById(R.id.emptyLayout);
		emptyLayout.setMessage("暂无收藏");

		listView = (MyListView) findViewById(R.id.listView);
		adapter = new CollectionAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CollectionItemClickListener(this));
		listView.setDelButtonClickListener(new CollectionDeleteListener(this));
	}

	@Override
	protected void onDestroy() {
		if (receiver != null) {
			context.unregisterReceiver(receiver);
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		SharePanel.getInstance().bind(this);
		SharePanel.getInstance().showShareOptions();
		SharePanel.getInstance().setTitle("我的收藏");
		SharePanel.getInstance().setActionVisible(true);

		if (favorites == null) {
			favorites = new FavoriteNewFanList();
		}

		if (favorites.size() > 0) {
			SharePanel.getInstance().setActionEnabled(true);
		} else {
			SharePanel.getInstance().setActionEnabled(false);
		}

		SharePanel.getInstance().setActionType(1);
		refreshView();
	}
}
