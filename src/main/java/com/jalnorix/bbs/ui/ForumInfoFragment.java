/*
 * Shows one forum board: a header with its name, icon, resident and post counts and a check-in or
 * reside button, a strip of post-type tabs, an optional strip of sub-boards, and a pull-to-refresh
 * article list with a rotating headline row above it. onCreateView reads its settings from the
 * intent extras and then the arguments, creates the ForumArticleRequest, builds the views, and
 * starts both the article load and the board-info load. Article responses come back through
 * ForumInfoListCallback, which either replaces the list via showArticles or appends a page. Board
 * info is applied by showForumInfo. The small listener and task classes in this package keep a
 * reference to the fragment and read or write its package-private fields, such as pageIndex,
 * articles, forumInfo and handler, directly. Headlines keep rotating only while handler is
 * non-null; startRotate in onResume sets it and stopRotate in onPause clears it.
 */
package com.jalnorix.bbs.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalnorix.bbs.R;
import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.bbs.app.AppSession;
import com.jalnorix.bbs.db.entity.Article;
import com.jalnorix.bbs.db.entity.Forum;
import com.jalnorix.bbs.db.entity.PostType;
import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.request.ClockRequest;
import com.jalnorix.bbs.http.request.ForumArticleRequest;
import com.jalnorix.bbs.http.request.ForumInfoRequest;
import com.jalnorix.bbs.http.response.ForumInfoListResponse;
import com.jalnorix.bbs.http.response.ForumInfoResponse;
import com.jalnorix.bbs.widget.EmptyDataLayout;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.bbs.widget.MyHeaderLayout;
import com.jalnorix.cxf.app.adapter.ArticleAdapter;
import com.jalnorix.lib.util.BroadcastReceiverWrapper;
import com.jalnorix.lib.util.StringUtils;
import com.jalnorix.lib.widget.OnFooterRefreshListener;
import com.jalnorix.lib.widget.OnHeaderRefreshListener;
import com.jalnorix.lib.widget.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 论坛主页
 */
public class ForumInfoFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener,
        ViewSwitcher.ViewFactory, OnFooterRefreshListener, OnHeaderRefreshListener {

    TextView residentCountText, postCountText;
    private TextView reputationText;
    private Button clockButton;
    HorizontalScrollView subForumsScroll;
    private LinearLayout postTypesLayout, subForumsLayout;
    PullToRefreshListView listView;
    ImageView iconView;
    ForumArticleRequest articleRequest;
    private ClockRequest clockRequest;
    ArticleAdapter adapter;
    ForumInfoResponse forumInfo;
    Context context;

    private HorizontalScrollView typeScrollView;

    MyHeaderLayout headerLayout;
    private Button publishButton;
    Button moreButton;

    /**
     * Name of the selected post-type tab, used as the key for articleCache. It stays null until
     * buildPostTypes finds a type whose Id equals typeId, or until a tab is clicked.
     */
    private String currentTypeName;
    /**
     * Board that all requests target: childId when a child board was given, otherwise forumId. It
     * is set in initViews and read by every later request.
     */
    String currentForumId;

    private String title;
    private String childTitle;
    String forumId;
    String childId;
    /**
     * Post type selected at start, taken from the typeId extra or argument, and 0 when absent.
     * buildPostTypes highlights the tab with this Id.
     */
    int typeId;

    LinearLayout headView;
    TextSwitcher headSwitcher;
    /**
     * Drives the headline rotation. It exists only between startRotate and stopRotate, and
     * RotateHeadlinesTask reposts itself only while it is non-null.
     */
    Handler handler;
    /**
     * Index into articles, not the list position, of the article last opened, so that
     * onActivityResult can update its counts.
     */
    private int clickedPosition;

    /**
     * Tags the startActivityForResult call in onItemClick, so onActivityResult ignores results
     * meant for other requests.
     */
    private final int requestCode = 10203;
    boolean isFromHome;
    private EmptyDataLayout emptyLayout;
    private View rootView;

    /**
     * Next page to request. At 0, the next list response replaces the whole list through
     * showArticles. After that first page it is 1, and ForumInfoListCallback adds one for each
     * non-empty page it appends.
     */
    int pageIndex = 0;
    List<Article> articles = new ArrayList<Article>();
    /**
     * Articles with IsRotate set. showArticles moves them out of articles, and the header switcher
     * shows them one at a time.
     */
    List<Article> headArticles = new ArrayList<Article>();
    private BroadcastReceiverWrapper loginReceiver;
    private boolean fromUser = false;
    private final String defaultForumId = "4300";

    private boolean isShowHead = true;
    private boolean isShowBack = true;
    /**
     * First page for each post-type name, headlines included. Entries are added only in the
     * non-empty branch of showArticles, so a cached list is never empty; tab clicks reuse it
     * instead of sending a request.
     */
    HashMap<String, List<Article>> articleCache = new HashMap<String, List<Article>>();

    public ForumInfoFragment() {
        super();
    }

    /**
     * Finds the views, attaches the headline header and starts the first article load.
     * articleRequest must already exist, because this method calls loadArticles on it.
     */
    private void initViews(View contentView) {
        subForumsScroll = (HorizontalScrollView) contentView
                .findViewById(R.id.hScrollView_SubForums);
        residentCountText = (TextView) contentView
                .findViewById(R.id.tv_settled_count);
        postCountText = (TextView) contentView.findViewById(R.id.tv_invitation_count);
        headerLayout = (MyHeaderLayout) contentView.findViewById(R.id.myheader);
        emptyLayout = (EmptyDataLayout) contentView.findViewById(R.id.layout_empty);
        headerLayout.setVisibility(isShowHead ? View.VISIBLE : View.GONE);
        publishButton = (Button) contentView
                .findViewById(R.id.btn_foruminfo_publish);
        iconView = (ImageView) contentView.findViewById(R.id.img_game_icon);
        moreButton = (Button) contentView.findViewById(R.id.btn_more);
        clockButton = (Button) contentView.findViewById(R.id.btn_clock);
        reputationText = (TextView) contentView.findViewById(R.id.tv_shengwang);

        // 分类
        typeScrollView = (HorizontalScrollView) contentView.findViewById(R.id.hScrollView);

        listView = (PullToRefreshListView) contentView.findViewById(R.id.listView);
        listView.getRefreshableView().setCacheColorHint(0);
        // BOTH lets the list be pulled from its top and from its bottom.
        listView.setMode(PullToRefreshBase.Mode.BOTH);

        // initHead must inflate headView before it is added. It is added up front, and
        // showArticles later removes it when a page has no headlines.
        initHead();
        listView.getRefreshableView().addHeaderView(headView);
        listView.setOnRefreshListener(new ListRefreshListener(this));

        // With a child board, the header shows two tabs (the board title and the child title) and
        // requests go to the child board; otherwise they go to forumId.
        if (childId != null && !StringUtils.isEmpty(childId) && childId.length() > 0) {
            currentForumId = childId;
            headerLayout.setTabTitles(title, childTitle);
            headerLayout.setOnHeaderCheckListener(new HeaderCheckListener(this));
        } else {
            currentForumId = forumId;
        }
        // First page request. listCallback receives it while pageIndex is still 0, so the result
        // goes through showArticles.
        articleRequest.loadArticles(currentForumId, typeId, listCallback);
    }

    /**
     * Shared by every list request: first load, tab change, page loads and the reload after
     * publishing. Field initializers run when the fragment is constructed, so it is set before
     * onCreateView passes it on.
     */
    ResponseCallback<ForumInfoListResponse> listCallback = new ForumInfoListCallback(this);

    /**
     * Sends a clock request of the given type for the current board behind a loading dialog, which
     * JoinClockCallback dismisses. The ClockRequest is created on first use and then reused.
     */
    void requestClock(String type) {
        LoadingDialog.show(context, true);
        if (clockRequest == null) {
            clockRequest = new ClockRequest(context);
        }
        clockRequest.joinClock(currentForumId, type, new JoinClockCallback(this));
    }

    /**
     * Replaces the list with a fresh first page: it splits the headlines out, caches the page
     * under currentTypeName and restarts the rotation. It only swaps the articles field, so
     * callers then hand articles to the adapter.
     */
    void showArticles(List<Article> list) {
        // On a null or empty page, only the empty message is shown; articles, pageIndex and the
        // cache keep their old values.
        if (list == null || list.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setMessage("暂无数据");
            listView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            // Page 0 is now shown, so the next footer load asks for page 1.
            pageIndex = 1;
            articles = list;
            headArticles.clear();

            // A copy, so the headlines taken out of articles below stay in the cache.
            articleCache.put(currentTypeName, new ArrayList<Article>(list));
            // 遍历articles 找到头条 放到headArticles中
            for (int i = articles.size() - 1; i >= 0; i--) {
                // Walking backwards keeps the indexes valid while entries are removed. Example:
                // for [A, B*, C*], with * marking IsRotate, articles ends as [A] and headArticles
                // as [C, B], so headlines end up in reverse order.
                Article article = articles.get(i);
                if (article.IsRotate) {
                    headArticles.add(article);
                    articles.remove(article);
                }
            }
            // 如果headArticles中没有数据 则移除headView
            if (headArticles.size() == 0) {
                // This page has no headlines, so the header row is taken out of the list.
                listView.getRefreshableView().removeHeaderView(headView);
            } else {
                if (listView.getRefreshableView().getHeaderViewsCount() == 1) {
                    listView.getRefreshableView().addHeaderView(headView);
                }
            }

            if (headArticles.size() > 0) {
                // The running loop is stopped first, or every reload would add another one.
                if (handler != null) {
                    handler.removeCallbacks(rotateRun);
                }
                // Runs one tick at once, so the first headline shows without a two-second wait.
                // The tick reposts itself only if handler exists, and handler is null before
                // onResume and after onPause.
                rotateRun.run();
                rotating = false;
                AppHelper.log("获取数据第一次执行-----");
            }
        }
    }

    boolean rotating = false;
    Runnable rotateRun = new RotateHeadlinesTask(this);
    int rotateIndex = 0;
    RotateHandler rotateHandler = new RotateHandler(this);

    /**
     * Chooses the clock button's look from the user's standing. Example: logged in, with isReside
     * false and isCheckin true, gives the clock_selected background. With both false, the button
     * is hidden and the reputation text shows forumLevel instead. Logged-out users always see the
     * in_selected background.
     */
    void updateClockState(boolean isCheckin, boolean isReside, String forumLevel) {
        // Shown again after a logout or a board switch hid it.
        clockButton.setVisibility(View.VISIBLE);
        reputationText.setVisibility(View.GONE);
        if (AppSession.isLogin) {
            if (isReside) {
                clockButton.setBackgroundResource(R.drawable.in_selected);
            } else if (isCheckin) {
                clockButton.setBackgroundResource(R.drawable.clock_selected);
            } else {// 已打卡且入驻
                clockButton.setVisibility(View.GONE);
                reputationText.setVisibility(View.VISIBLE);
                reputationText.setText("声望：" + forumLevel);
            }
        } else {// 木有登录
            clockButton.setBackgroundResource(R.drawable.in_selected);
        }
    }

    /**
     * forumInfo takes whatever getForumInfo returns straight away, which may be null.
     * showForumInfo skips a null value, so the header then stays as it is.
     */
    final void loadForumInfo() {
        forumInfo = new ForumInfoRequest(context).getForumInfo(currentForumId, new ForumInfoCallback(this));
        showForumInfo();
    }

    /**
     * Applies forumInfo to the header, if there is one; ForumInfoCallback calls it again with the
     * server's answer.
     */
    final void showForumInfo() {
        if (forumInfo != null) {
            residentCountText.setText(forumInfo.ResidentCount + "");
            postCountText.setText(forumInfo.PostCount + "");
            headerLayout.setTitleText(forumInfo.Name);
            ImageLoader.getInstance().displayImage(forumInfo.Icon, iconView);
            buildPostTypes();
            if (forumInfo.SubForums == null || forumInfo.SubForums.size() == 0) {// 木有子板块
                // A board with no sub-boards that was opened from home hides the more button but
                // keeps its space. In every other case the button keeps whatever visibility it
                // had.
                if (isFromHome) {
                    moreButton.setVisibility(View.INVISIBLE);
                }
            } else {
                showSubForums(forumInfo.SubForums);
            }
            if (forumInfo != null && forumInfo.UserStatus != null) {
                updateClockState(forumInfo.UserStatus.CanCheckin, forumInfo.UserStatus.CanReside,
                        forumInfo.UserStatus.ForumLevel);
            } else {
                // With no user status, the user is treated as able to check in but not reside.
                // That gives clock_selected when logged in and in_selected otherwise.
                updateClockState(true, false, "0");
            }
            // Reads forumInfo.UserStatus, so it must run after forumInfo is set.
            updatePublishVisibility();
        }
    }

    /**
     * Rebuilds the sub-board strip: a first tile that opens the rules, then one tile per forum,
     * tagged with its Id for SubForumClickListener. It also makes the more button visible, since
     * there are now sub-boards to toggle.
     */
    void showSubForums(List<Forum> forums) {
        moreButton.setVisibility(View.VISIBLE);
        subForumsLayout = new LinearLayout(context);
        subForumsLayout.setGravity(Gravity.CENTER_VERTICAL);
        subForumsLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Each sub-board tile is 65dp wide and as tall as the strip. This one params object is
        // shared by all tiles, and setMargins puts the same 5dp margins on it every time.
        LinearLayout.LayoutParams tileParams = new LinearLayout.LayoutParams(AppHelper.dip2px(context, 65),
                LinearLayout.LayoutParams.MATCH_PARENT);
        subForumsLayout.removeAllViews();

        // 添加一个广场板块
        TextView plazaTile = new TextView(context);
        plazaTile.setText("广场");
        plazaTile.setTag(1000);
        plazaTile.setGravity(Gravity.CENTER);
        plazaTile.setPadding(AppHelper.dip2px(context, 10), 0,
                AppHelper.dip2px(context, 10), 0);
        plazaTile.setBackgroundResource(R.color.black);
        plazaTile.setTextColor(getResources().getColor(R.color.white));
        plazaTile.setOnClickListener(new ShowRulesClickListener(this));
        subForumsLayout.addView(plazaTile);
        for (Forum forum : forums) {
            TextView textView = new TextView(context);
            textView.setText(forum.Name);
            textView.setTag(forum.Id);
            textView.setOnClickListener(new SubForumClickListener(this));
            tileParams.setMargins(AppHelper.dip2px(context, 5), 0,
                    AppHelper.dip2px(context, 5), 0);
            textView.setLayoutParams(tileParams);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.color.black);
            textView.setTextColor(getResources().getColor(R.color.white));

            subForumsLayout.addView(textView);
        }

        // A HorizontalScrollView accepts only one direct child, so the old strip must be removed
        // before the new one is added.
        subForumsScroll.removeAllViews();
        subForumsScroll.addView(subForumsLayout);
    }

    /**
     * 更新显示与隐藏发帖按钮
     */
    final void updatePublishVisibility() {
        // Logged-out users see the button and get a prompt from PublishClickListener. Logged-in
        // users see it only when forumInfo lists at least one entry in TypesCanPost.
        if (!AppSession.isLogin) {// 木有登录
            publishButton.setVisibility(View.VISIBLE);
        } else {// 已经登录 需要判断CanPost
            if (forumInfo == null || forumInfo.UserStatus == null || forumInfo.UserStatus.TypesCanPost.size() <= 0) {
                publishButton.setVisibility(View.GONE);
            } else {
                publishButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the headline row that is added to the list header: a TextSwitcher whose text views
     * come from makeView, sliding in from the right and out to the left.
     */
    private void initHead() {
        headView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.forum_list_head, null);
        headSwitcher = (TextSwitcher) headView.findViewById(R.id.textSwitcher);
        // ViewSwitcher.setFactory calls makeView right away to create its two views, so context
        // must already be set at this point.
        headSwitcher.setFactory(this);

        headSwitcher.setOnClickListener(new HeadlineClickListener(this));

        Animation rInAnim = AnimationUtils.loadAnimation(context, R.anim.push_right_in);
        Animation lOutAnim = AnimationUtils.loadAnimation(context, R.anim.pop_left_out);

        headSwitcher.setInAnimation(rInAnim);
        headSwitcher.setOutAnimation(lOutAnim);
    }

    /**
     * Clearing handler also ends the loop from within, because RotateHeadlinesTask reposts only
     * while handler is non-null.
     */
    final void stopRotate() {
        if (handler != null) {
            handler.removeCallbacks(rotateRun);
            handler = null;
        }
    }

    private void startRotate() {
        if (handler == null) {
            handler = new Handler();
        }
        if (headArticles.size() > 0) {
            // Without headlines no loop starts; showArticles starts one itself when a page brings
            // headlines.
            handler.postDelayed(rotateRun, 2000);
        }
    }

    /**
     * Login, logout and register broadcasts are handled by LoginStateListener. This receiver is
     * registered once, though onCreateView runs again when the view is recreated, because it is
     * unregistered only in onDestroy.
     */
    private void registerLoginReceiver() {
        if (loginReceiver != null) {
            return;
        }
        loginReceiver = new BroadcastReceiverWrapper(new LoginStateListener(this));
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.jalnorix.bbs.action.LoginSuccess");// 登录
        filter.addAction("com.jalnorix.bbs.action.LoginOutSuccess");// 登出
        filter.addAction("com.jalnorix.bbs.action.RegisterSuccess");// 注册
        context.registerReceiver(loginReceiver, filter);
    }

    /**
     * Both header buttons share headerClickListener, which tells them apart by view id.
     */
    private void bindListeners() {
        listView.setOnItemClickListener(this);
        if (isShowBack) {
            headerLayout.setBtnBackOnClickListener(backClickListener);
        }
        publishButton.setOnClickListener(publishClickListener);
        clockButton.setOnClickListener(headerClickListener);
        moreButton.setOnClickListener(headerClickListener);
    }

    /**
     * Starts the adapter on the request's own list. showArticles later swaps articles for another
     * list, which is why callers pass articles to adapter.setArticles after each load.
     */
    private void initAdapter() {
        articles = articleRequest.getArticles();
        adapter = new ArticleAdapter(context, articles);
        headerLayout.setTitleText(title);
        if (fromUser) {
            headerLayout.showBottomBar();
            headerLayout.showPublishButton();
        }
        listView.setAdapter(adapter);
    }

    /**
     * Makes the strip visible and grows it from zero height over 300 ms.
     */
    final void showSubForumsAnimated() {
        subForumsScroll.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(subForumsScroll, "scaleY", 0f,
                1f).setDuration(300).start();
    }

    final void hideSubForumsAnimated() {
        ObjectAnimator.ofFloat(subForumsScroll, "scaleY", 1f,
                0f).setDuration(300).start();
        // HideSubForumsTask sets the strip to GONE only after the 300 ms shrink has played; hiding
        // it at once would cut the animation short.
        new Handler().postDelayed(new HideSubForumsTask(this), 300);
    }

    /**
     * Rebuilds the post-type tabs from forumInfo.PostTypes. Each tab is tagged with its Id, and
     * this fragment's onClick handles it.
     */
    final void buildPostTypes() {
        postTypesLayout = new LinearLayout(context);
        postTypesLayout.setGravity(Gravity.CENTER_VERTICAL);
        postTypesLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams typesLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, AppHelper.dip2px(context, 27));
        postTypesLayout.removeAllViews();
        for (PostType type : forumInfo.PostTypes) {
            TextView textView = new TextView(context);
            textView.setText(type.Name);
            textView.setTag(type.Id);
            textView.setOnClickListener(this);
            textView.setPadding(AppHelper.dip2px(context, 10), 0,
                    AppHelper.dip2px(context, 10), 0);
            textView.setGravity(Gravity.CENTER);
            typesLayoutParams.setMargins(AppHelper.dip2px(context, 5), 0,
                    AppHelper.dip2px(context, 5), 0);
            textView.setLayoutParams(typesLayoutParams);
            // The tab matching typeId becomes the current one. If none matches, currentTypeName
            // keeps its old value (null at first), and HashMap accepts null as a cache key.
            if (type.Id == typeId) {
                currentTypeName = type.Name;
                // Fragment.getResources throws when the fragment is not attached, so colors are
                // set only while isAdded. The tab is still added, just unstyled.
                if (isAdded()) {
                    textView.setBackgroundResource(R.drawable.btn_pink_bg_3);
                    textView.setTextColor(getResources().getColor(R.color.pink_color));
                }
            } else {
                if (isAdded()) {
                    textView.setBackgroundResource(R.drawable.btn_gray_bg_3);
                    textView.setTextColor(getResources().getColor(R.color.gray));
                }
            }

            postTypesLayout.addView(textView);
        }

        // Same single-child rule as for the sub-board strip.
        typeScrollView.removeAllViews();
        typeScrollView.addView(postTypesLayout);
    }

    /**
     * Loads a small inline HTML page with scripts into the layout's WebView, with JavaScript
     * enabled. The base URL ends in forumId, and the view is kept GONE, so nothing of the page is
     * seen.
     */
    public void loadHiddenWebStats() {
        WebView webView = (WebView) rootView.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        String data = "<!DOCTYPE html><html lang=\"en\" xmlns=\"http://www.w3.org/1999/xhtml\"><head>    <meta charset=\"utf-8\" />    <title></title></head><body>    <script>        var _hmt = _hmt || [];        (function () {            var hm = document.createElement(\"script\");            hm.src = \"//hm.baidu.com/hm.js?YOUR_BAIDU_SITE_ID\";            var s = document.getElementsByTagName(\"script\")[0];            s.parentNode.insertBefore(hm, s);        })();    </script>    <div style=\"display: none;\">        <script src=\"http://s11.cnzz.com/stat.php?id=YOUR_CNZZ_SITE_ID&web_id=YOUR_CNZZ_SITE_ID\" type=\"text/javascript\"></script>    </div></body></html>";
        webView.loadDataWithBaseURL("http://android.bbs.example/forum-" + forumId, data, "text/html", "utf-8", null);
        webView.setVisibility(View.GONE);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Asks for page pageIndex. ForumInfoListCallback appends it and advances pageIndex only
        // when it is non-empty, so an empty page is requested again next time.
        articleRequest.loadPage(pageIndex, listCallback);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Page 0 makes the callback replace the list via showArticles instead of appending.
        pageIndex = 0;
        articleRequest.loadPage(pageIndex, listCallback);
    }

    @Override
    public View makeView() {
        return LayoutInflater.from(context).inflate(R.layout.layout_text, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only results from the article screen opened in onItemClick. The view count goes
        // up by one, and the reply count takes the commentCount extra, keeping its old value when
        // the extra is missing.
        if (requestCode == this.requestCode) {
            if (articles.size() > 0) {
                articles.get(clickedPosition).ViewCount += 1;
                if (data != null) {
                    articles.get(clickedPosition).ReplyCount = data.getIntExtra("commentCount", articles.get(clickedPosition).ReplyCount);
                }
                adapter.setArticles(articles);
                adapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // A tab change always restarts at page 0, so a fetched result replaces the list.
        pageIndex = 0;

        // 更换按钮背景 文字颜色
        for (int i = 0; i < postTypesLayout.getChildCount(); i++) {
            // Every tab turns gray first, then the clicked one turns pink.
            postTypesLayout.getChildAt(i).setBackgroundResource(R.drawable.btn_gray_bg_3);
            ((TextView) postTypesLayout.getChildAt(i)).setTextColor(getResources().getColor(R.color.gray));
        }
        view.setBackgroundResource(R.drawable.btn_pink_bg_3);
        TextView tv = (TextView) view;
        tv.setTextColor(getResources().getColor(R.color.pink_color));
        // The tab's label is the cache key, so two types with the same name share one entry.
        currentTypeName = tv.getText().toString();

        // 处理 是否在缓存中获取
        if (articleCache.containsKey(currentTypeName)) {
            // From the cache, the request is switched to the new type so later page loads use it,
            // and showArticles sets pageIndex to 1.
            articleRequest.setForumType(currentForumId, Integer.parseInt(view.getTag().toString()));
            showArticles(articleCache.get(currentTypeName));

            adapter.setArticles(articles);
            adapter.notifyDataSetChanged();

        } else {
            // When not cached, the new page arrives through listCallback with pageIndex 0, and
            // showArticles caches it under currentTypeName.
            LoadingDialog.show(context, true);
            articleRequest.loadArticles(currentForumId, Integer.parseInt(view.getTag().toString()), listCallback);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_forum_info, null);

        context = getActivity();
        forumId = getActivity().getIntent().getStringExtra("id");
        childId = getActivity().getIntent().getStringExtra("child_id");
        typeId = getActivity().getIntent().getIntExtra("typeId", 0);
        title = getActivity().getIntent().getStringExtra("title");
        childTitle = getActivity().getIntent().getStringExtra("child_title");
        fromUser = getActivity().getIntent().getBooleanExtra("isFromUser", false);
        isShowHead = getActivity().getIntent().getBooleanExtra("isShowHead", true);
        isShowBack = getActivity().getIntent().getBooleanExtra("isShowBack", true);
        isFromHome = getActivity().getIntent().getBooleanExtra("isFromHome", false);

        // Arguments, when present, override the intent extras for every key below except
        // isFromHome. A missing string key then yields null, not the extra's value.
        Bundle bundle = getArguments();
        if (bundle != null) {
            forumId = bundle.getString("id");
            childId = bundle.getString("child_id");
            typeId = bundle.getInt("typeId", 0);
            title = bundle.getString("title");
            childTitle = bundle.getString("child_title");
            fromUser = bundle.getBoolean("isFromUser", false);
            isShowHead = bundle.getBoolean("isShowHead", true);
            isShowBack = bundle.getBoolean("isShowBack", true);
            AppHelper.log("isShowHead --- " + isShowHead);
        }

        // Order matters here. initViews needs articleRequest and adds headView. initAdapter
        // needs the views that initViews found.
        articleRequest = new ForumArticleRequest(context, forumId, typeId);
        initViews(rootView);
        bindListeners();
        initAdapter();
        // The first list response dismisses this dialog, because ForumInfoListCallback always
        // calls LoadingDialog.dismiss.
        LoadingDialog.show(context, true);
        loadForumInfo();
        registerLoginReceiver();
        loadHiddenWebStats();

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Both receivers are removed here rather than when the view goes away, which matches the
        // once-only guard in registerLoginReceiver.
        AppHelper.unregisterReceiver(context, "com.jalnorix.bbs.action.PublishSuccess");
        context.unregisterReceiver(loginReceiver);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions count the header views, so those are subtracted. Example: with two header
        // views, a tap at position 3 opens articles[1].
        int headerViewsCount = listView.getRefreshableView().getHeaderViewsCount();
        if (articles.size() == 0 || position < headerViewsCount) { // 空数据或者点击头部
            return;
        }
        clickedPosition = position - headerViewsCount;
        // 跳转
        Intent intent = new Intent(context, ForumInfoActivity2.class);
        intent.putExtra("id", articles.get(clickedPosition).Id);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onPause() {
        // stopRotate sets handler to null; startRotate in onResume makes a new one and waits two
        // seconds before the next headline.
        stopRotate();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        startRotate();
    }

    /**
     * These are field initializers, so the listeners exist before bindListeners attaches them.
     */
    private View.OnClickListener publishClickListener = new PublishClickListener(this);

    private View.OnClickListener backClickListener = new BackClickListener(this);

    private View.OnClickListener headerClickListener = new HeaderClickListener(this);
}
