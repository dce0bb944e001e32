/*
 * Shows one channel's articles as a pull-to-refresh list, built from the channel_id, channel_name
 * and channel_url intent extras. onCreate turns the extras into a ChannelInfo and wraps it in a
 * ChannelListModel. That model feeds an ArticleListAdapter on the MyListView, and onCreate then
 * starts the first load as a task. Refresh and load-more callbacks from the list, and a receiver
 * for the app's refresh broadcast, each hand work to their own task objects. The receiver lives
 * from onCreate until onDestroy.
 */
package com.valrerel.app;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrerel.app.adapter.ArticleListAdapter;
import com.valrerel.app.data.ChannelListModel;
import com.valrerel.app.util.AppConfig;
import com.valrerel.app.json.ChannelInfo;
import com.valrerel.app.widget.ListRefreshListener;
import com.valrerel.app.widget.MyListView;

public class ArticleListActivity extends BaseActivity implements ListRefreshListener {
    MyListView listView;
    LinearLayout loadView;
    ArticleListAdapter adapter;
    ChannelListModel dataSource;
    boolean isSearch;
    private ArticleRefreshReceiver articleRefreshReceiver;
    GestureDetector gestureDetector;
    private ImageView backButton;
    private TextView titleView;
    private void loadChannel(){
        new LoadChannelTask(this).execute();
    }
    final void loadNextPage(){
        new LoadNextPageTask(this).execute();
    }
    //为activity绑定手势滑动事件的Listener
    private void initGestureDetector() {
        gestureDetector=new GestureDetector( this, new ArticleGestureListener(this) );
    }
    //重载activity的dispatchTouchEvent方法，将拦截到的点击事件交给GestureDetector处理
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the detector reports the event as a gesture, the activity closes and returns true,
        // so no view below receives that event. All other events take the normal dispatch path.
        if(gestureDetector.onTouchEvent(ev))
        {
            finish();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * Returns false without touching the model when canLoadMore says there is nothing more to
     * load; otherwise returns whatever loadMore reports.
     */
    public boolean loadMoreData(){
        boolean success =false;
        if (dataSource.canLoadMore()){
            success = dataSource.loadMore();
        }
        return success;
    }
    @Override
    public void onRefresh() {
        new RefreshArticlesTask(this).execute();
    }
    @Override
    public void onLoadMore() {
        new LoadMoreArticlesTask(this).execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article_list);
        
        // A missing channel_id reads as 0, and the name extra fills both the name and the title of
        // the ChannelInfo.
        int id = getIntent().getIntExtra("channel_id", 0);
        String name = getIntent().getStringExtra("channel_name");
        String url  = getIntent().getStringExtra("channel_url");
        isSearch = getIntent().getBooleanExtra("is_search", false);
        ChannelInfo channelInfo = new ChannelInfo();
        channelInfo.id = id;
        channelInfo.name = name;
        channelInfo.title = name;
        channelInfo.url = url;
        titleView = (TextView)findViewById(R.id.article_list_title);
        titleView.setText(name);
        backButton = (ImageView)findViewById(R.id.article_list_back);
        backButton.setOnClickListener(new ArticleListBackListener(this));
        loadView = (LinearLayout)findViewById(R.id.article_list_loadview);
        // The model must exist before the adapter that reads it, and the adapter must be on the
        // list before loadChannel starts filling the model.
        dataSource = new ChannelListModel(this, channelInfo, false);
        adapter = new ArticleListAdapter(this, dataSource);
        listView = (MyListView)findViewById(R.id.article_list_listview);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(new ArticleItemClickListener(this));
        loadChannel();
        
        articleRefreshReceiver = new ArticleRefreshReceiver(this);
        registerReceiver(articleRefreshReceiver, new IntentFilter(AppConfig.ACTION_REFRESH));
        initGestureDetector(); 
    }
    @Override  
    protected void onDestroy() {  
        super.onDestroy();  
        if (articleRefreshReceiver  != null) {  
            unregisterReceiver(articleRefreshReceiver );  
        }  
    }
}
