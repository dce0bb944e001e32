/*
 * Shows the news list with pull-down refresh and pull-up paging. The root view is built once and
 * reused, and the first load shows cached posts while NewsListRepository fetches page one.
 * NewsInitialCallback replaces the list with the first page. NewsRefreshCallback replaces it and
 * reports the change in total, and NewsLoadMoreCallback appends a page. All three write into this
 * fragment's posts, adapter, counters and prefs, and end the pull-to-refresh state.
 */
package com.jalnorix.cxf.app.information.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalnorix.bbs.widget.EmptyDataLayout;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.cxf.app.R;
import com.jalnorix.cxf.app.adapter.NewsListAdapter;
import com.jalnorix.cxf.app.adapter.NewsListViewHolder;
import com.jalnorix.cxf.app.callback.ResultCallback;
import com.jalnorix.cxf.app.entity.NewsListInfo;
import com.jalnorix.cxf.app.request.NewsListRepository;

import java.util.ArrayList;
import java.util.List;

public class ArticleListFragment extends Fragment implements OnItemClickListener, OnRefreshListener2<ListView> {


    PullToRefreshListView listView;
    NewsListAdapter adapter;
    /**
     * Shared with the adapter and the callbacks, which clear, refill or append to it and hand it
     * back through setNewsList.
     */
    List<NewsListInfo> posts = new ArrayList<NewsListInfo>();
    private NewsListRepository loader;

    private View rootView;

    /**
     * page counts the pages shown so far, starting at 1. pageCount is the server's page total, 0
     * until the first load-more reply sets it. newsCount is the last known total, persisted as
     * news_count.
     */
    int page = 1;
    int pageCount = 0;
    int newsCount;

    Context context;
    EmptyDataLayout emptyLayout;
    SharedPreferences prefs;


    /**
     * These callbacks use views and prefs that exist only after onCreateView has run.
     */
    ResultCallback refreshCallback = new NewsRefreshCallback(this);
    ResultCallback loadMoreCallback = new NewsLoadMoreCallback(this);
    ResultCallback initCallback = new NewsInitialCallback(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated and loaded only once. Later calls detach the kept view from its old parent so
        // it can be attached again, since a view can have just one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_newslist, null);
            context = getActivity();
            prefs = context.getSharedPreferences("article_count_pref", Context.MODE_PRIVATE);

            initViews();
            initListeners();
            loadInitialData();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void initViews() {
        emptyLayout = (EmptyDataLayout) rootView.findViewById(R.id.empty_layout);
        emptyLayout.setMessage("暂无数据");
        listView = (PullToRefreshListView) rootView.findViewById(R.id.news_listview);
        listView.getLoadingLayoutProxy().setRefreshingLabel("人家正在努力加载嘛~ (≧ω≦*)");
        listView.getLoadingLayoutProxy().setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy().setReleaseLabel("松开刷新...");
        listView.getLoadingLayoutProxy().setLoadingDrawable(getResources().getDrawable(R.drawable.default_ptr_flip));
        listView.setMode(Mode.BOTH);
    }

    private void initListeners() {
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
    }

    /**
     * NewsInitialCallback dismisses this dialog.
     */
    private void loadInitialData() {
        LoadingDialog.show(context);
        loader = new NewsListRepository(context, "动漫资讯");
        if (loader.getCachedNews() != null) {
            // Cached posts fill the list at once. The network refresh below still runs, and
            // initCallback replaces them with its results in this same list.
            posts = loader.getCachedNews();
        }
        adapter = new NewsListAdapter(context, posts);
        listView.setAdapter(adapter);
        loader.refresh(initCallback);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // NewsListRepository.firstLoad is static, so setting it affects every repository instance.
        if (loader != null) {
            loader = new NewsListRepository(context, "动漫资讯");
        }
        NewsListRepository.firstLoad = true;
        loader.refresh(refreshCallback);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pages from the last post's id and posttime. An empty list has no last post: it loads the
        // first page again.
        if (posts.isEmpty()) {
            loader.refresh(initCallback);
            return;
        }
        loader.loadMore(loadMoreCallback, posts.get(posts.size() - 1).id, posts.get(posts.size() - 1).posttime);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each row's tag holds its NewsListViewHolder, which opens the article itself.
        NewsListViewHolder viewHolder = (NewsListViewHolder) view.getTag();
        viewHolder.openArticle();
    }


}
