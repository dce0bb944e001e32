/*
 * Tab page that shows an auto-advancing banner header above an expandable list of hobby groups,
 * with each group's forums laid out as a grid. createView inflates the layout and injects the
 * annotated views, and init then wires the loaders, adapters and listeners and starts both loads.
 * Each load takes whatever its loader returns at once and also passes a callback. The callbacks,
 * the retry listener and the refresh receiver then write the package-visible fields groups,
 * sliders, response and bannerResponse and call refreshGroups or refreshBanners to redraw.
 */
package com.jalnorix.cxf.app.hobby;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalnorix.bbs.db.entity.TopicSlider;
import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.response.BannerDataResponse;
import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.bbs.widget.EmptyDataLayout;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.bbs.widget.MyTabPage;
import com.jalnorix.bbs.widget.TabContent;
import com.jalnorix.cxf.app.R;
import com.jalnorix.cxf.app.ReceiverRegistry;
import com.jalnorix.cxf.app.adapter.BannerAdapter;
import com.jalnorix.cxf.app.entity.HobbyGroups;
import com.jalnorix.cxf.app.request.BannerCache;
import com.jalnorix.cxf.app.request.HobbyGroupRepository;
import com.jalnorix.lib.widget.ViewFlow;
import com.jalnorix.lib.widget.ViewFlowCircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class HobbyFragment extends TabContent {

  private ViewFlow viewFlow;
  private TextView titleView;
  private FrameLayout sliderContainer;
  private ViewFlowCircleIndicator flowIndicator;
  private BannerAdapter bannerAdapter;
  @com.viewinject.core.view.annotation.ViewId(value = R.id.hobby_expandablelist_view)
  private ExpandableListView groupList;
  @com.viewinject.core.view.annotation.ViewId(value = R.id.empty_data_layout)
  EmptyDataLayout emptyLayout;
  private HobbyGroupAdapter adapter;
  HobbyGroupResponse response;
  private HobbyGroupRepository groupLoader;
  private BannerCache bannerLoader;
  BannerDataResponse bannerResponse;
  /**
   * Starts empty, so the adapter and the banner are built over an empty list before any data
   * arrives.
   */
  List<HobbyGroups> groups = new ArrayList<HobbyGroups>();
  List<TopicSlider> sliders = new ArrayList<TopicSlider>();

  private ResponseCallback<HobbyGroupResponse> groupCallback = new HobbyGroupCallback(this);
  private ResponseCallback<BannerDataResponse> bannerCallback = new BannerCallback(this);

  public HobbyFragment(MyTabPage tabPage, Context context) {
    super(tabPage, context);
  }

  /**
   * Calls loadBanners first, so the adapter, side buffer and visibility below are set from any
   * sliders it returns immediately.
   */
  private void initBanner(View view) {
    loadBanners();
    sliderContainer = (FrameLayout) view.findViewById(R.id.sliderContainer);
    viewFlow = (ViewFlow) view.findViewById(R.id.hobby_viewflow);
    flowIndicator = (ViewFlowCircleIndicator) view.findViewById(R.id.hobby_viewflowindic);
    titleView = (TextView) view.findViewById(R.id.viewflow_title);
    bannerAdapter = new BannerAdapter(context, sliders, titleView);
    viewFlow.setAdapter(bannerAdapter);
    viewFlow.setSideBuffer(sliders.size());
    viewFlow.setFlowIndicator(flowIndicator);
    viewFlow.setSelection(0);
    viewFlow.setTimeSpan(5000);
    viewFlow.startAutoFlow();

    // With no slides the header stays hidden until refreshBanners finds some.
    if (sliders.size() == 0) {
      sliderContainer.setVisibility(View.GONE);
    }
  }

  /**
   * Replaces groups with the list the repository returns at once; when that list is empty, the
   * loading dialog and the empty layout show while the callback is awaited.
   */
  final void loadGroups() {
    groupLoader = new HobbyGroupRepository(context);
    groups = groupLoader.getHobbyGroups(groupCallback);
    if (groups != null && groups.size() > 0) {
      emptyLayout.setVisibility(View.GONE);
    } else {
      LoadingDialog.show(context, true);
      emptyLayout.setVisibility(View.VISIBLE);
    }
    refreshGroups();
  }

  /**
   * Keeps the current sliders when the loader returns nothing right away; the callback supplies
   * them later.
   */
  final void loadBanners() {
    bannerResponse = bannerLoader.getBanners(bannerCallback);
    if (bannerResponse != null) {
      sliders = bannerResponse.Sliders;
    }
  }

  final void refreshBanners() {
    if (sliders.size() == 0) {
      sliderContainer.setVisibility(View.GONE);
    } else {
      sliderContainer.setVisibility(View.VISIBLE);
    }
    bannerAdapter.setSlides(sliders);
    viewFlow.setSideBuffer(sliders.size());
    viewFlow.setSelection(0);
    flowIndicator.refresh();
  }

  /**
   * Expands every group after each refresh, because each group's only child is its forum grid.
   */
  final void refreshGroups() {
    adapter.setGroups(groups);
    adapter.notifyDataSetChanged();

    for (int i = 0; i < groups.size(); i++) {
      groupList.expandGroup(i);
    }
  }

  @Override
  public View createView(LayoutInflater inflater) {
    rootView = inflater.inflate(R.layout.fragment_hobby, null);
    com.viewinject.core.ViewInjector.inject(this, rootView);
    return rootView;
  }

  @Override
  public void init() {
    emptyLayout.setMessage("暂无数据");
    emptyLayout.setOnClickListener(new RetryClickListener(this));
    // bannerLoader must exist before initBanner calls loadBanners, and the adapter must exist
    // before loadGroups calls refreshGroups.
    bannerLoader = new BannerCache(context);
    View view = LayoutInflater.from(context).inflate(R.layout.item_viewflow, null);
    initBanner(view);
    // The banner view becomes the list header and is added before setAdapter, as older ListView
    // versions require.
    groupList.addHeaderView(view);
    adapter = new HobbyGroupAdapter(context, groups);
    groupList.setAdapter(adapter);
    groupList.setOnGroupClickListener(new GroupClickListener(this));
    loadGroups();

    // A groups-refresh broadcast reruns loading through RefreshReceiver; the registered receiver
    // is kept in ReceiverRegistry.receivers.
    BroadcastReceiver receiver =
        AppHelper.registerReceiver(context,
            "com.jalnorix.cxf.action.GroupsRefresh",
            new RefreshReceiver(this));

    ReceiverRegistry.receivers.add(receiver);
  }

}
