/*
 * Shows one channel in three tabs on three MyListViews: newest articles, liked articles and the
 * favorites list. onCreate derives a second ChannelInfo for the liked tab from the same extras. It
 * backs the first two tabs with ChannelListModel and ArticleListAdapter pairs, and backs the third
 * with the app-wide ChannelViewModel through a FavoriteAdapter. It then starts one load task per
 * tab, and later tab clicks, refreshes and load-more requests each go through their own task
 * objects. A receiver for the refresh broadcast is registered from onCreate until onDestroy.
 */
package com.valrerel.app;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrerel.app.adapter.ArticleListAdapter;
import com.valrerel.app.adapter.FavoriteAdapter;
import com.valrerel.app.data.ChannelListModel;
import com.valrerel.app.core.ChannelViewModel;
import com.valrerel.app.util.AppConfig;
import com.valrerel.app.json.ChannelInfo;
import com.valrerel.app.widget.ListRefreshListener;
import com.valrerel.app.widget.MyListView;

public class ArticleTabListActivity extends BaseActivity implements ListRefreshListener {
	MyListView listView1;
	MyListView listView2;
	MyListView listView3;
	LinearLayout loadView;
	ArticleListAdapter newestAdapter;
	ArticleListAdapter likeAdapter;
	FavoriteAdapter favoriteAdapter;
	ChannelListModel newestDataSource;
	ChannelListModel likeDataSource;
	ChannelViewModel channelViewModel;
	boolean isSearch;
	/**
	 * Starts at 1 to match tabBtn1, which onCreate marks selected.
	 */
	int currentTab = 1;
	ImageView tabBtn1,tabBtn2,tabBtn3;
	private TabRefreshReceiver tabRefreshReceiver;
	GestureDetector gestureDetector;
	private ImageView backButton;
	private TextView titleView;
	/**
	 * Built when the activity object is created, so all three tab buttons share this one listener.
	 */
	private View.OnClickListener tabClickListener = new TabClickListener(this);
	// TabClickListener reloads the chosen tab through it.
	void loadTab(int id){
    	new LoadTabTask(this,id).execute();
    }
	/**
	 * Starts one task per tab, and none waits for another to finish before the next is started.
	 */
	private void loadAllTabs(){
		new LoadNewestTask(this).execute();
		new LoadLikeTask(this).execute();
		new LoadFavoritesTask(this).execute();
	}
    //为activity绑定手势滑动事件的Listener
    private void initGestureDetector() {
        gestureDetector=new GestureDetector( this, new TabGestureListener(this) );
    }
    //重载activity的dispatchTouchEvent方法，将拦截到的点击事件交给GestureDetector处理
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A gesture the detector accepts closes the screen and swallows the event; anything else
        // is dispatched normally.
        if(gestureDetector.onTouchEvent(ev))
        {
            finish();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
	/**
	 * All three lists share this activity as their refresh listener, and neither callback is told
	 * which list fired.
	 */
	@Override
	public void onRefresh() {
		new RefreshTabsTask(this).execute();
    }
    @Override
    public void onLoadMore() {
    	new LoadMoreTabsTask(this).execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.article_tab_list);
            
            // A missing channel_id reads as 0, which also sets the liked tab's id to 10000.
            int id = getIntent().getIntExtra("channel_id", 0);
            String name = getIntent().getStringExtra("channel_name");
            String url = getIntent().getStringExtra("channel_url");
            isSearch = getIntent().getBooleanExtra("is_search", false);
            
            
            titleView = (TextView)findViewById(R.id.article_list_title);
            titleView.setText(name);
            backButton = (ImageView)findViewById(R.id.article_list_back);
            backButton.setOnClickListener(new ArticleTabBackListener(this));
            loadView = (LinearLayout)findViewById(R.id.article_list_loadview);
            tabBtn1 = (ImageView)findViewById(R.id.tab_btn1);
            tabBtn2 = (ImageView)findViewById(R.id.tab_btn2);
            tabBtn3 = (ImageView)findViewById(R.id.tab_btn3);
            tabBtn1.setOnClickListener(tabClickListener);
            tabBtn2.setOnClickListener(tabClickListener);
            tabBtn3.setOnClickListener(tabClickListener);
            tabBtn1.setSelected(true);
            ChannelInfo channelInfo;
            channelInfo = new ChannelInfo();
            channelInfo.id = id;
            channelInfo.name = name;
            channelInfo.title = name;
            channelInfo.url = url;
            ChannelInfo likeChannelInfo;
            likeChannelInfo = new ChannelInfo();
            // The liked tab is a separate channel: id 7 becomes 10007, and the url gains an o=like
            // parameter joined with &, so a url such as list?c=7 becomes list?c=7&o=like.
            likeChannelInfo.id = 10000 + id;
            likeChannelInfo.name = name;
            likeChannelInfo.title = name;
            likeChannelInfo.url = url + "&o=like";
            
            newestDataSource = new ChannelListModel(this, channelInfo, false);
            newestAdapter = new ArticleListAdapter(this, newestDataSource);
            likeDataSource = new ChannelListModel(this, likeChannelInfo, false);
            likeAdapter = new ArticleListAdapter(this, likeDataSource);
            // This is the app-wide favorites list, shared with other screens. bindChannels changes
            // it for every user of that instance.
            channelViewModel = MainApp.getInstance().favorites;
            // Both tab ids are bound before the FavoriteAdapter is built over the view model.
            channelViewModel.bindChannels(channelInfo.id, likeChannelInfo.id);
            favoriteAdapter = new FavoriteAdapter(this, channelViewModel);
            
            // Each list gets its own adapter and item-click listener, but all of them report
            // refreshes to this activity.
            listView1 = (MyListView)findViewById(R.id.article_list_listview1);
            listView1.setAdapter(newestAdapter);
            listView1.setOnRefreshListener(this);
            listView1.setOnItemClickListener(new NewestItemClickListener(this));
            listView2 = (MyListView)findViewById(R.id.article_list_listview2);
            listView2.setAdapter(likeAdapter);
            listView2.setOnRefreshListener(this);
            listView2.setOnItemClickListener(new LikeItemClickListener(this));
            listView3 = (MyListView)findViewById(R.id.article_list_listview3);
            listView3.setAdapter(favoriteAdapter);
            listView3.setOnRefreshListener(this);
            listView3.setOnItemClickListener(new FavoriteItemClickListener(this));
            // Runs only after all three adapters are attached, so every load has a list to fill.
            loadAllTabs();
            
            
            tabRefreshReceiver = new TabRefreshReceiver(this);
            registerReceiver(tabRefreshReceiver, new IntentFilter(AppConfig.ACTION_REFRESH));
            initGestureDetector(); 
    }
    @Override  
    protected void onDestroy() {  
        super.onDestroy();  
        if (tabRefreshReceiver  != null) {  
            unregisterReceiver(tabRefreshReceiver );  
        }  
    }

}
