/*
 * A tab page holding two swipeable lists, articles and specials, behind two header tabs.
 * createView inflates the layout into rootView and must run before init. init looks up the views
 * and casts the context to FragmentActivity for its support fragment manager. It then fills the
 * pager and wires the tab clicks, and a tab click swaps the indicator background and moves the
 * pager.
 */
package com.jalnorix.cxf.app.information;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jalnorix.bbs.widget.MyTabPage;
import com.jalnorix.bbs.widget.TabContent;
import com.jalnorix.cxf.app.R;
import com.jalnorix.cxf.app.adapter.FragmentListPagerAdapter;
import com.jalnorix.cxf.app.information.list.ArticleListFragment;
import com.jalnorix.cxf.app.information.list.SpecialListFragment;
import com.jalnorix.cxf.app.widget.MyViewPager;

import java.util.ArrayList;

public class ArticleTabView extends TabContent implements View.OnClickListener {

    private View articleTab;
    private View specialTab;

    /**
     * Pager position last chosen by a tab click: 0 for articles, 1 for specials.
     */
    private int currentIndex = 0;

    private LinearLayout indicator;
    private MyViewPager pager;
    private FragmentActivity fragmentHost;

    private ArticleListFragment articleFragment;
    private SpecialListFragment specialFragment;
    private ArrayList<Fragment> fragments;

    public ArticleTabView(MyTabPage tabPage, Context context) {
        super(tabPage, context);
    }

    private void setupPager(View v) {
        pager = (MyViewPager) v.findViewById(R.id.pager);
        fragments = new ArrayList<Fragment>();
        articleFragment = new ArticleListFragment();
        specialFragment = new SpecialListFragment();
        fragments.add(articleFragment);
        fragments.add(specialFragment);
        // Pages follow list order, with the article list at 0 and the special list at 1, which
        // matches the mapping in onClick.
        pager.setAdapter(new FragmentListPagerAdapter(fragmentHost.getSupportFragmentManager(), fragments));
        pager.setCurrentItem(0);
    }

    private void bindClickListeners() {
        articleTab.setOnClickListener(this);
        specialTab.setOnClickListener(this);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.view_article, null);
        return rootView;
    }

    @Override
    public void init() {
        // Throws a ClassCastException if the tab page was built with a context that is not a
        // FragmentActivity.
        fragmentHost = (FragmentActivity) context;

        indicator = (LinearLayout) rootView.findViewById(R.id.indicator);
        articleTab = rootView.findViewById(R.id.tab_article);
        specialTab = rootView.findViewById(R.id.tab_special);

        setupPager(rootView);

        bindClickListeners();
    }

    @Override
    public void onClick(View v) {
        // resultIndex is the page plus one, so 0 means no known tab was clicked. E.g. tab_special
        // gives 2 and moves the pager to page 1, while any other view changes nothing.
        int resultIndex = 0;
        switch (v.getId()) {
            case R.id.tab_article:
                resultIndex = 1;
                indicator.setBackgroundResource(R.drawable.indicator_bg1);
                break;
            case R.id.tab_special:
                resultIndex = 2;
                indicator.setBackgroundResource(R.drawable.indicator_bg2);
                break;
            default:
                break;
        }

        if (resultIndex > 0) {
            currentIndex = resultIndex - 1;
            pager.setCurrentItem(currentIndex);
        }
    }

}
