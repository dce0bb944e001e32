/*
 * Shows the user's hobby groups in a pull-to-refresh list. loadGroups asks HobbyGroupRepository
 * for the groups and passes a GroupResponseCallback. The returned list is used at once, and the
 * callback later replaces the groups field and calls refreshView. Both a pull down and onCreate
 * start this load, and onResume sets up the shared SharePanel title bar with its action hidden.
 */
package com.jalnorix.cxf.app.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valrerel.app.BaseActivity;
import com.jalnorix.bbs.widget.EmptyDataLayout;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.cxf.app.R;
import com.jalnorix.cxf.app.entity.HobbyGroups;
import com.jalnorix.cxf.app.request.HobbyGroupRepository;
import com.jalnorix.cxf.app.util.SharePanel;

import java.util.ArrayList;
import java.util.List;

public class GroupActivity extends BaseActivity {
	Context context;

	PullToRefreshListView listView;
	private EmptyDataLayout emptyLayout;
	private GroupAdapter adapter;
	List<HobbyGroups> groups = new ArrayList<HobbyGroups>();
	
	private void loadGroups(){
		HobbyGroupRepository hobbyGroupRepository = new HobbyGroupRepository(context);
		groups = hobbyGroupRepository.getHobbyGroups(new GroupResponseCallback(this));
		// A null result from the repository shows the loading dialog, which the callback dismisses
		// when the response arrives.
		if(groups == null){
			LoadingDialog.show(context, true);
		}
		refreshView();
	}
	
	
	/**
	 * 刷新界面
	 */
	final void refreshView(){
		// The list shows only when groups holds at least two entries, and it then displays the
		// forums of the first entry. Null, zero or one entry show the empty layout instead.
		if(groups != null && groups.size() > 1){
			emptyLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			adapter.setGroups(groups.get(0).forums);
			adapter.notifyDataSetChanged();
		}else{
			emptyLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pulltorefresh_listview);

		context = this;
		//初始化控件
		listView = (PullToRefreshListView) this.findViewById(R.id.listView);
		emptyLayout = (EmptyDataLayout) findViewById(R.id.emptyLayout);
		emptyLayout.setMessage("暂无小组");
		
		adapter = new GroupAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new GroupItemClickListener(this));
		// A pull down reloads the groups.
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				loadGroups();
			}
		});
		
		loadGroups();
	}

	@Override
	public void onResume() {
		SharePanel.getInstance().bind(this);
		SharePanel.getInstance().showShareOptions();
		SharePanel.getInstance().setTitle("我的小组");
		SharePanel.getInstance().setActionVisible(false);
		super.onResume();
	}
}
