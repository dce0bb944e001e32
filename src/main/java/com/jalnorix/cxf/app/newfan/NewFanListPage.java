/*
 * Tab page that shows the fan list in a pull-to-refresh list. createView inflates the layout,
 * injects the annotated views and sets up the list; init needs those views and creates the
 * repository and adapter, then loads data. Any cached entity is displayed at once. The later
 * response goes to NewFanListLoadCallback, which pull-to-refresh reuses through loadCachedEntity.
 */
package com.jalnorix.cxf.app.newfan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalnorix.bbs.widget.EmptyDataLayout;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.bbs.widget.MyTabPage;
import com.jalnorix.bbs.widget.TabContent;
import com.jalnorix.cxf.app.R;
import com.jalnorix.cxf.app.adapter.NewFanAdapter;
import com.jalnorix.cxf.app.entity.NewFan;
import com.jalnorix.cxf.app.entity.NewFanEntity;
import com.jalnorix.cxf.app.request.NewFanRepository;

import java.util.ArrayList;
import java.util.List;

public class NewFanListPage extends TabContent {

    /**
     * Key under which the repository caches the list data.
     */
    public final String cacheKey = "newfanlist";
    /**
     * The current items; the load callback compares new posts against it, and init replaces it.
     */
    List<NewFan> fans = new ArrayList<>();
    long lastUpdateTime;
    NewFanAdapter adapter;
    /**
     * False makes the next response compare before replacing; each refresh resets it to false.
     */
    boolean hasNewData = false;
    @com.viewinject.core.view.annotation.ViewId(value = R.id.fan_list_view)
    PullToRefreshListView pullListView;
    @com.viewinject.core.view.annotation.ViewId(value = R.id.fan_empty)
    EmptyDataLayout emptyLayout;
    private NewFanRepository newFanLoader;

    public NewFanListPage(MyTabPage tabPage, Context context) {
        super(tabPage, context);
    }

    private void setupListView() {
        ((ListView) pullListView.getRefreshableView()).setDivider(null);
        ((ListView) pullListView.getRefreshableView()).setDividerHeight(0);
        pullListView.getLoadingLayoutProxy().setRefreshingLabel("人家正在努力加载嘛~ (≧ω≦*)");
        pullListView.getLoadingLayoutProxy().setPullLabel("下拉刷新...");
        pullListView.getLoadingLayoutProxy().setReleaseLabel("松开刷新...");
        pullListView.setOnRefreshListener(new NewFanListRefreshListener(this));
        ((ListView) pullListView.getRefreshableView()).setOnItemClickListener(new NewFanListItemClick(this));
    }

    /**
     * Requires init to have created newFanLoader first. Returns the cached entity, or null
     * when nothing is cached, and the callback runs when the response arrives.
     */
    final NewFanEntity loadCachedEntity() {
        return newFanLoader.getNewFans(cacheKey, new NewFanListLoadCallback(this));
    }

    @Override
    public View createView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.newfan, null);
        com.viewinject.core.ViewInjector.inject(this, rootView);
        setupListView();
        return rootView;
    }

    @Override
    public void init() {
        emptyLayout.setMessage("暂无数据");
        // The dialog is dismissed here when cached data exists; otherwise the load callback
        // dismisses it.
        LoadingDialog.show(context);
        newFanLoader = new NewFanRepository(context);
        adapter = new NewFanAdapter(context, new ArrayList<NewFan>());
        pullListView.setAdapter(adapter);
        NewFanEntity entity = loadCachedEntity();
        if (entity != null) {
            LoadingDialog.dismiss();
            // fans then refers to the cached posts list itself, which the adapter also receives.
            fans = entity.posts;
            adapter.setItems(entity.posts);
            adapter.notifyDataSetChanged();
        } else {
            // With no cache, fans starts empty, so the first non-empty response counts as new
            // data.
            fans = new ArrayList<>();
        }
    }

}
