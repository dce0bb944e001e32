/*
 * Shows the special-article grid with pull-down refresh and pull-up paging, in the same pattern as
 * ArticleListFragment. The root view is built once and reused, and items is shared with
 * SpecialListAdapter. The three callbacks, each built with this fragment, handle
 * SpecialListRepository's results. The first load goes to the network only when the repository has
 * no cache, so a cached grid waits for a pull-down to refresh. It uses the same article_count_pref
 * preferences file as the news list.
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
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.jalnorix.bbs.widget.EmptyDataLayout;
import com.jalnorix.cxf.app.R;
import com.jalnorix.cxf.app.adapter.SpecialListAdapter;
import com.jalnorix.cxf.app.adapter.SpecialViewHolder;
import com.jalnorix.cxf.app.callback.ResultCallback;
import com.jalnorix.cxf.app.entity.SpecialListInfo;
import com.jalnorix.cxf.app.request.SpecialListRepository;

import java.util.ArrayList;
import java.util.List;

public class SpecialListFragment extends Fragment implements OnItemClickListener, OnRefreshListener2<GridView> {

    PullToRefreshGridView gridView;
    SpecialListAdapter adapter;
    List<SpecialListInfo> items = new ArrayList<SpecialListInfo>();
    private SpecialListRepository loader;

    private View rootView;

    /**
     * Package-private so the callbacks in this package, which hold this fragment, can read and
     * update them.
     */
    int page = 1;
    int pageCount = 0;
    int count;

    Context context;
    EmptyDataLayout emptyLayout;
    SharedPreferences prefs;

    ResultCallback refreshCallback = new SpecialRefreshCallback(this);
    ResultCallback loadMoreCallback = new SpecialLoadMoreCallback(this);
    ResultCallback initCallback = new SpecialFirstLoadCallback(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built and loaded only once. Later calls detach the kept view from its previous parent,
        // since a view can belong to only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_special_list, null);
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
        gridView = (PullToRefreshGridView) rootView.findViewById(R.id.special_gridview);
        gridView.getLoadingLayoutProxy().setRefreshingLabel("人家正在努力加载嘛~ (≧ω≦*)");
        gridView.getLoadingLayoutProxy().setPullLabel("下拉刷新...");
        gridView.getLoadingLayoutProxy().setReleaseLabel("松开刷新...");
        gridView.getLoadingLayoutProxy().setLoadingDrawable(getResources().getDrawable(R.drawable.default_ptr_flip));
        gridView.setMode(Mode.BOTH);
        gridView.setOnItemClickListener(this);
    }

    private void initListeners() {
        gridView.setOnRefreshListener(this);
    }

    private void loadInitialData() {
        loader = new SpecialListRepository(context, "ACG精品文章");
        // The adapter starts on the empty list. A cache hit swaps the cached list into both items
        // and the adapter, so they keep pointing at the same list.
        adapter = new SpecialListAdapter(context, items);
        gridView.setAdapter(adapter);

        if (loader.getCachedSpecial() != null) {
            items = loader.getCachedSpecial();
            adapter.setSpecials(items);
            adapter.notifyDataSetChanged();
        } else {
            // Reached only without a cache, and with no loading dialog, unlike the news list.
            loader.refresh(initCallback);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        // A new repository is made only when one already exists. SpecialListRepository.firstLoad
        // is static, so setting it affects every instance.
        if (loader != null) {
            loader = new SpecialListRepository(context, "ACG精品文章");
        }
        SpecialListRepository.firstLoad = true;
        loader.refresh(refreshCallback);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        // Pages from the last item's id and posttime. An empty grid has no last item: it loads the
        // first page again.
        if (items.isEmpty()) {
            loader.refresh(initCallback);
            return;
        }
        loader.loadMore(loadMoreCallback, items.get(items.size()-1).id,  items.get(items.size()-1).posttime);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each cell's tag holds its SpecialViewHolder, which opens the detail page itself.
        SpecialViewHolder viewHolder = (SpecialViewHolder) view.getTag();
        viewHolder.openDetail();
    }

}
