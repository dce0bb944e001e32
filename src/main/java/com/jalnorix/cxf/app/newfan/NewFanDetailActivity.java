/*
 * Shows the detail screen for one show. onCreate reads the episode id, url, bbs id, title and
 * video info from the launching intent. initViews inflates a header holding the description, cast,
 * rating, video grid and comment tabs, and places it above a pull-to-refresh comment list.
 * loadDetail then asks NewFanRepository for the detail and its comments; a non-null detail is
 * stored in detail and playHistoryItem and passed to bindDetail, which fills the views, builds the
 * sort tabs and prepares share payloads for SharePanel. Playing a video starts PlayerActivity and
 * records a PlayHistory in a static store on MainActivity. Many fields are package-visible so that
 * the listener and callback objects built with this activity can read and change them.
 */
package com.jalnorix.cxf.app.newfan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.viewinject.core.view.annotation.ViewId;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valrerel.app.BaseActivity;
import com.valrerel.app.MainApp;
import com.valrerel.app.util.ToastUtil;
import com.valrerel.app.widget.MyGridView;
import com.jalnorix.bbs.db.entity.Reply;
import com.jalnorix.bbs.db.entity.User;
import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.cxf.app.MainActivity;
import com.jalnorix.cxf.app.R;
import com.jalnorix.cxf.app.ReceiverRegistry;
import com.jalnorix.cxf.app.adapter.NewFanVideoAdapter;
import com.jalnorix.cxf.app.adapter.ReplyAdapter;
import com.jalnorix.cxf.app.entity.CommentResponse;
import com.jalnorix.cxf.app.entity.NewFan;
import com.jalnorix.cxf.app.entity.NewFanDetailEntity;
import com.jalnorix.cxf.app.entity.NewFanDetailEntity.NewFanVideo;
import com.jalnorix.cxf.app.entity.PlayHistory;
import com.jalnorix.cxf.app.request.FavoriteNewFanList;
import com.jalnorix.cxf.app.request.NewFanRepository;
import com.jalnorix.cxf.app.request.PlayHistoryList;
import com.jalnorix.cxf.app.util.SharePanel;
import com.jalnorix.lib.share.entity.ShareInfoEntity;
import com.jalnorix.lib.util.ImageLoader;
import com.jalnorix.lib.util.Md5Util;
import com.jalnorix.lib.util.ScreenUtil;
import com.jalnorix.lib.util.StringUtils;
import com.talnelin.heartstoneyp.activity.PlayerActivity;
import com.talnelin.heartstoneyp.bean.VideoEpisode;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NewFanDetailActivity extends BaseActivity {

    /**
     * Set to this in onCreate before any view work; used for toasts, loading dialogs, intents and
     * the TextViews built in buildSortTabs.
     */
    Context context;
    @ViewId(value = R.id.coverImage)
    private ImageView thumbImage;
    @ViewId(value = R.id.videoGrid)
    private MyGridView videoGrid;
    @ViewId(value = R.id.descText)
    private TextView descText;
    @ViewId(value = R.id.castText)
    private TextView castText;
    @ViewId(value = R.id.typeText)
    private TextView typeText;
    @ViewId(value = R.id.rateStarBar)
    RatingBar ratingBar;
    @ViewId(value = R.id.secondRateStarBar)
    RatingBar secondRatingBar;
    @ViewId(value = R.id.rateLayout)
    LinearLayout ratingLayout;
    @ViewId(value = R.id.scoreOfUserLabel)
    TextView scoreLabel;
    @ViewId(value = R.id.scoreRateCount)
    TextView scoreCountLabel;

    @ViewId(value = R.id.textLoadHint)
    TextView noRatingText;
    @ViewId(value = R.id.ratingCountText)
    TextView starsCountText;
    @ViewId(value = R.id.episodeTitle)
    private TextView episodeTitle;
    @ViewId(value = R.id.collectionIcon)
    private ImageView collectionIcon;
    @ViewId(value = R.id.type_filter)
    LinearLayout sortContainer;

    @ViewId(value = R.id.goodCommentTabText)
    TextView goodCommentTab;
    @ViewId(value = R.id.secondTabIcon)
    TextView latestCommentTab;
    @ViewId(value = R.id.animated_tab)
    View animatedView;
    @ViewId(value = R.id.emptyView)
    TextView emptyView;

    /**
     * Looked up from the content layout; it shows a randomly chosen entry of shareTitles, and
     * WriteCommentClickListener handles its clicks.
     */
    private TextView hintText;
    /**
     * The header view is added to its inner ListView, so the detail section scrolls together with
     * the comments; pulling starts out disabled.
     */
    PullToRefreshListView commentList;

    NewFanVideoAdapter videoAdapter;
    ReplyAdapter commentAdapter;
    /**
     * Created in initViews and replaced by a fresh instance in loadRatings, which also points
     * commentAdapter at the new one.
     */
    NewFanRepository repository;
    /**
     * Required: onCreate finishes at once when it is empty. The first 8 characters of its MD5
     * string are passed to getNewFanDetail along with it.
     */
    String detailUrl;

    String videoInfo;
    String title;
    /**
     * Key for comments, ratings, the favorites check and each PlayHistory record.
     */
    int bbsId;
    private int episodeCount;
    /**
     * Read from the "id" extra; its only use here is as the VideoEpisode id given to the player.
     */
    private int episodeId;
    /**
     * Holds getNewFanDetail's return value and may be null. bindDetail reads share_url from this
     * field rather than from its argument, so the field must be set before bindDetail runs.
     */
    NewFanDetailEntity detail;
    /**
     * Filled in loadDetail; this same object is added to and removed from the favorites store, and
     * recordPlay copies its url, img and title into each PlayHistory.
     */
    NewFan playHistoryItem = new NewFan();
    /**
     * In any reply mode other than 0, onActivityResult inserts a new reply at index 0 of this
     * list; loadRatings hands it to a new adapter when none exists yet.
     */
    List<Reply> replies = new ArrayList<>();
    List<Reply> goodReplies = new ArrayList<>();
    /**
     * 0 sends a newly posted reply through a reload of sorted comments in onActivityResult; any
     * other value inserts it into replies locally.
     */
    int replyMode = 0;
    AlertDialog dialog;
    boolean needsReload;
    boolean hasRated;
    boolean latestRepliesLoaded;
    boolean goodRepliesLoaded;
    /**
     * loadDetail sets goodRepliesLoaded to true as soon as the request is issued, not when it
     * completes.
     */
    int pageIndex;
    int tabWidth;
    /**
     * Page size passed to both comment requests.
     */
    int pageSize = 20;

    boolean loading;
    private final String playHistoryFile = "play_history.xml";

    /**
     * registerReceivers sets both receivers together, so onDestroy checks only this one before
     * unregistering both.
     */
    private BroadcastReceiver loginReceiver;
    private BroadcastReceiver registerSuccessReceiver;

    /**
     * Both are rebuilt on each bindDetail call; this class never hands them to SharePanel.
     */
    ShareInfoEntity shareInfoQuote;
    ShareInfoEntity shareInfoBlank;
    /**
     * A random entry is used for hintText and for the titles of shareInfoDefault and
     * shareInfoQuote.
     */
    private final String[] shareTitles = new String[]{"写下一句吐槽，感觉自己萌萌哒(\u0e50\u2022\u0306 \u2022\u032d \u2022\u0306\u0e50)", "不来一发吐槽嘛？ヽ(・∀・)ノ", "请不要大意的来吐槽吧ヾ(*´∀｀*)ﾉ♪", "麻麻问我为啥跪着写吐槽(´･_･`)", "请尽情的舔（tu）屏（cao）吧(*´∀｀*)！"};
    /**
     * Each template takes two %s values, the show title first and then a url.
     */
    private final String[] commentTemplates = new String[]{
            "我对《%s》发表了一条评论，快来看看吧！%s",
            "啊~我的右手！不受控制！咕！啊啊！听话啊！谁让你在<%s>评论来着？可恶！——来自#超次元新番#：%s",
            "颤抖吧，凡人们，我在《%s》写的评论你不懂(￣∇￣)。——来自#超次元新番#：%s",
            "虽然我在《%s》写了评论，但我只想做个安静的美男子(・-・*)。——来自#超次元新番#：%s",
            "我在《%s》写下一条评论，终于长出了果实，今天是个伟大日子。——来自#超次元新番#：%s",
            "我在《%s》写的comment，你驾驭不住！——来自#超次元新番#：%s",
            "每天都被我在《%s》写的评论帅瞎！——来自#超次元新番#：%s",
            "我写了《%s》的评论，唔，果然我机智起来连我自己都害怕！——来自#超次元新番#：%s"
    };
    /**
     * Two %s values: the show title, then the share url. shareInfoBlank passes an empty string for
     * the second.
     */
    private final String[] shareTextFormats = new String[]{
            "啊~我的左手！不受控制！咕！啊啊！乖乖啊！有人在《%s》评论了？呀哒~——来自#超次元新番#：%s",
            "我看到了《%s》一条有意思的评论，快来看看吧！——来自#超次元新番#:%s",
            "哼，谁在《%s》写的评论，本人也想到了嗯哼~——来自#超次元新番#:%s",
            "啧啧，谁在《%s》写的评论，很有道理，我竟无言以对！——来自#超次元新番#:%s"
    };
    private ShareInfoEntity shareInfoDefault;
    private ShareInfoEntity shareInfoTimeline;

    /**
     * Slides the tab indicator horizontally from start to end pixels over 200 ms. setFillAfter
     * keeps it at end once the animation stops; without it the view would snap back to start.
     */
    void moveIndicator(int start, int end) {
        TranslateAnimation anim = new TranslateAnimation(start, end, 0, 0);
        anim.setDuration(200);
        anim.setFillAfter(true);
        animatedView.startAnimation(anim);
    }

    /**
     * Fills the header from one detail and can run more than once: existing adapters are reused
     * and only given new items. commentList, repository and the injected views must exist first,
     * so initViews has to run before this method.
     */
    void bindDetail(NewFanDetailEntity newFanDetailEntity) {
        episodeCount = 0;
        if (commentAdapter == null) {
            commentAdapter = new ReplyAdapter(NewFanDetailActivity.this, new ArrayList<Reply>());
            commentAdapter.setApi(repository);
        }
        // Reattached on every call, so the list always uses the current commentAdapter.
        commentList.setAdapter(commentAdapter);

        // A description longer than 62 characters is cut to its first 58 plus "...": a
        // 70-character text shows 61 characters, while a 60-character text is shown whole.
        if (newFanDetailEntity.desc.length() > 62) {
            descText.setText(newFanDetailEntity.desc.substring(0, 58) + "...");
        } else {
            descText.setText(newFanDetailEntity.desc);
        }

        // Every name is followed by a space, including the last one.
        StringBuilder castBuilder = new StringBuilder();
        for (int i = 0; i < newFanDetailEntity.cast.length; i++) {
            castBuilder.append(newFanDetailEntity.cast[i]).append(" ");
        }
        castText.setText(castBuilder.toString());
        typeText.setText(String.format("\n类型：%s\n开播时间：%s", newFanDetailEntity.type, newFanDetailEntity.start_time));
        ImageLoader.display(thumbImage, newFanDetailEntity.thumb, R.drawable.placement);
        starsCountText.setText(newFanDetailEntity.stars_count + "人");
        scoreLabel.setText(String.format("总评分(%s)：", newFanDetailEntity.stars));
        ratingBar.setRating(newFanDetailEntity.stars);
        // With the static ratings switch off, both rating views are hidden and no rating request
        // is sent.
        if (!ReceiverRegistry.ratingsEnabled) {
            ratingLayout.setVisibility(View.GONE);
            noRatingText.setVisibility(View.GONE);
        } else {
            loadRatings();
        }

        if (videoAdapter == null) {
            videoAdapter = new NewFanVideoAdapter(this, newFanDetailEntity.videos);
        } else {
            videoAdapter.setItems(newFanDetailEntity.videos);
        }
        videoGrid.setHaveScrollbar(false);
        ViewGroup.LayoutParams gridLayoutParams = videoGrid.getLayoutParams();
        // Columns are capped at 5, and the width is columns × dip2px(screen width / 5) using
        // integer division. For example, 3 videos give 3 columns of that width. An empty list
        // gives 0 columns and a width of 0.
        if (newFanDetailEntity.videos.size() < 5) {
            videoGrid.setNumColumns(newFanDetailEntity.videos.size());
            gridLayoutParams.width = newFanDetailEntity.videos.size() * AppHelper.dip2px(this, ScreenUtil.getWidth(this) / 5);
        } else {
            videoGrid.setNumColumns(5);
            gridLayoutParams.width = 5 * AppHelper.dip2px(this, ScreenUtil.getWidth(this) / 5);
        }
        videoGrid.setLayoutParams(gridLayoutParams);
        videoGrid.setAdapter(videoAdapter);
        // Counts only entries whose jishu label does not contain "PV" (a case-sensitive match):
        // labels "01", "02" and "PV1" give 2, shown as "分集(2)".
        int tempcount = 0;
        for (int i = 0; i < newFanDetailEntity.videos.size(); i++) {
            NewFanVideo item = newFanDetailEntity.videos.get(i);
            String jishu = item.jishu;
            if (jishu.contains("PV")) {
                continue;
            }
            tempcount++;
        }
        episodeCount = tempcount;
        episodeTitle.setText(String.format("分集(%d)", episodeCount));
        // The episode title gets its text and click handler but is then hidden, and the sort tabs
        // are shown in its place.
        episodeTitle.setOnClickListener(new DetailPanelToggleClick(this));
        episodeTitle.setVisibility(View.GONE);
        sortContainer.setVisibility(View.VISIBLE);
        // Runs after the grid adapter is set, so it can narrow the grid to the first sort's
        // videos.
        buildSortTabs(newFanDetailEntity);
        videoGrid.setOnItemClickListener(new DetailSelectionItemClick(this));

        // A missing favorites store counts as not favorited.
        if (MainActivity.newFanStore != null) {
            if (MainActivity.newFanStore.containsBbsid(this.bbsId)) {
                collectionIcon.setSelected(true);
            } else {
                collectionIcon.setSelected(false);
            }
        } else {
            collectionIcon.setSelected(false);
        }

        // For a title of X with 4.5 stars, the text reads "《X》 4.5星 (超次元新番) " followed by the
        // share url.
        shareInfoDefault = new ShareInfoEntity();
        shareInfoDefault.Icon = newFanDetailEntity.thumb;
        shareInfoDefault.Image = newFanDetailEntity.thumb;
        shareInfoDefault.Title = shareTitles[new Random().nextInt(shareTitles.length)];
        shareInfoDefault.Text = "《" + title + "》 " + newFanDetailEntity.stars + "星 " + "(" + "超次元新番" + ") " + detail.share_url;
        shareInfoDefault.Url = detail.share_url;

        shareInfoQuote = new ShareInfoEntity();
        shareInfoQuote.Icon = newFanDetailEntity.thumb;
        shareInfoQuote.Image = newFanDetailEntity.thumb;
        shareInfoQuote.Title = shareTitles[new Random().nextInt(shareTitles.length)];
        // Each new Random call picks on its own, so the title and text of one payload may come
        // from different entries.
        shareInfoQuote.Text = String.format(shareTextFormats[new Random().nextInt(shareTextFormats.length)], title, detail.share_url);
        shareInfoQuote.Url = detail.share_url;

        shareInfoTimeline = new ShareInfoEntity();
        shareInfoTimeline.Icon = newFanDetailEntity.thumb;
        shareInfoTimeline.Image = newFanDetailEntity.thumb;
        shareInfoTimeline.Title = "《" + title + "》 " + newFanDetailEntity.stars + "星 " + "(" + "超次元新番" + ")";
        shareInfoTimeline.Text = "《" + title + "》 " + newFanDetailEntity.stars + "星 " + "(" + "超次元新番" + ")";
        shareInfoTimeline.Url = detail.share_url;

        shareInfoBlank = new ShareInfoEntity();
        shareInfoBlank.Icon = newFanDetailEntity.thumb;
        shareInfoBlank.Image = newFanDetailEntity.thumb;
        shareInfoBlank.Title = String.format(shareTextFormats[new Random().nextInt(shareTextFormats.length)], title, "");
        shareInfoBlank.Text = String.format(shareTextFormats[new Random().nextInt(shareTextFormats.length)], title, "");
        shareInfoBlank.Url = detail.share_url;

        // Only the default and timeline payloads reach the panel here.
        SharePanel.getInstance().setShareInfo(shareInfoDefault, shareInfoTimeline);
        commentAdapter.setReplyListener(new DetailVideoActionListener(this));
    }

    /**
     * Dismisses the loading dialog that playVideo showed, then records the video by vid, with its
     * jishu label as the watched episode; the static store is created on first use.
     */
    private void recordPlay(NewFanVideo nfv) {
        LoadingDialog.dismiss();
        PlayHistory playHistory = new PlayHistory();
        playHistory.setId(nfv.vid);
        playHistory.setUrl(playHistoryItem.url);
        playHistory.setImg_url(playHistoryItem.img);
        playHistory.setTitle(playHistoryItem.title);
        playHistory.setLook(nfv.jishu);
        playHistory.setBbsid(bbsId);
        if (MainActivity.newFanVideoStore == null) {
            MainActivity.newFanVideoStore = new PlayHistoryList();
        }
        MainActivity.newFanVideoStore.add(playHistory);
    }

    /**
     * Builds one tab per entry of data.sort, but only for sorts that at least one video's type
     * matches exactly, and puts a 1-pixel divider before each tab. Given sort ["TV","PV"] with 12
     * TV and 2 PV videos, the tabs read "TV(12)" and "PV(2)" and the grid shows the 12 TV videos.
     * If the first sort has no videos, the grid keeps the full list set by bindDetail.
     */
    private void buildSortTabs(NewFanDetailEntity data) {
        if (sortContainer != null) {
            sortContainer.removeAllViews();
        }

        for (int i = 0; i < data.sort.length; i++) {
            String sort = data.sort[i];

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            RelativeLayout.LayoutParams lineLayoutParams = new RelativeLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);


            TextView sortTextView = new TextView(context);
            sortTextView.setTextSize(14);
            sortTextView.setLayoutParams(params);
            sortTextView.setSingleLine(true);
            sortTextView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            sortTextView.setText(sort);
            sortTextView.setTag(sort);

            // Only the first sort is drawn in the light color; the rest use the dim color.
            if (i > 0) {
                sortTextView.setTextColor(context.getResources().getColor(R.color.dim));
            } else {
                sortTextView.setTextColor(context.getResources().getColor(R.color.light_gray));
            }
            sortTextView.setGravity(Gravity.CENTER);
            // Padding values are raw pixels.
            sortTextView.setPadding(24, 8, 24, 8);

            List<NewFanVideo> sortVideos = new ArrayList<NewFanVideo>();
            for (int j = 0; j < data.videos.size(); j++) {
                NewFanVideo newFanVideo = data.videos.get(j);
                if (newFanVideo.type.equals(sort)) {
                    sortVideos.add(newFanVideo);
                }
            }
            if (sortVideos.size() > 0) {
                if (i <= 0) {
                    videoAdapter.setItems(sortVideos);
                    videoAdapter.notifyDataSetChanged();
                }
                sortTextView.setText(sort + String.format("(%d)", sortVideos.size()));
                sortTextView.setOnClickListener(new DetailTypeFilterClick(this, sortTextView, data, sort));
                View view = new View(context);
                view.setLayoutParams(lineLayoutParams);
                view.setBackgroundResource(R.drawable.white_black_selector);
                sortContainer.addView(view);
                sortContainer.addView(sortTextView);
            }
        }
    }

    /**
     * Each receiver AppHelper returns is kept so that onDestroy can unregister it.
     */
    private void registerReceivers() {
        loginReceiver = AppHelper.registerReceiver(context, "com.jalnorix.bbs.action.LoginSuccess", new NewFanDetailReceiver(NewFanDetailActivity.this));
        registerSuccessReceiver = AppHelper.registerReceiver(context, "com.jalnorix.bbs.action.RegisterSuccess", new DetailRefreshReceiver(NewFanDetailActivity.this));
    }


    /**
     * Runs before loadDetail, since bindDetail depends on commentList, repository and the injected
     * header views created here.
     */
    private void initViews() {
        commentList = (PullToRefreshListView) findViewById(R.id.commentList);
        hintText = (TextView) findViewById(R.id.hintText);
        hintText.setText(shareTitles[new Random().nextInt(shareTitles.length)]);
        repository = new NewFanRepository(this);
        View header = View.inflate(this, R.layout.new_fan_detail_fragment, null);
        // The annotated fields such as goodCommentTab are first read after this call, so it must
        // stay ahead of them.
        com.viewinject.core.ViewInjector.inject(this, header);
        // Attached before the header is ever drawn, so DetailLayoutPreDrawListener runs on the
        // tab's first draw.
        goodCommentTab.getViewTreeObserver().addOnPreDrawListener(new DetailLayoutPreDrawListener(NewFanDetailActivity.this));
        goodCommentTab.setSelected(true);
        commentList.setMode(PullToRefreshBase.Mode.DISABLED);
        ((ListView) commentList.getRefreshableView()).addHeaderView(header);
        ((ListView) commentList.getRefreshableView()).setDivider(null);
        ((ListView) commentList.getRefreshableView()).setDividerHeight(0);

        // Binds the shared panel to this activity and shows its loading state until bindDetail
        // supplies share data.
        SharePanel.getInstance().bind(this);
        SharePanel.getInstance().showLoading();
        SharePanel.getInstance().setTitle(title);

        commentList.setOnRefreshListener(new CommentRefreshListener(NewFanDetailActivity.this));
        hintText.setOnClickListener(new WriteCommentClickListener(NewFanDetailActivity.this));
        goodCommentTab.setOnClickListener(new FirstTabClickListener(NewFanDetailActivity.this));
        latestCommentTab.setOnClickListener(new SecondTabClickListener(NewFanDetailActivity.this));
    }

    /**
     * Shows a loading dialog and passes the url, a key made from the first 8 characters of the
     * url's MD5, and a callback. A non-null return is applied immediately, before the comment
     * request goes out.
     */
    private void loadDetail() {
        LoadingDialog.show(context);
        detail = repository.getNewFanDetail(detailUrl, Md5Util.md5(detailUrl).substring(0, 8), new NewFanDetailLoadCallback(NewFanDetailActivity.this));
        if (detail != null) {
            this.playHistoryItem.title = this.title;
            this.playHistoryItem.img = this.detail.thumb;
            this.playHistoryItem.bbsid = this.bbsId;
            this.playHistoryItem.url = this.detailUrl;
            this.playHistoryItem.video = this.detail.videos.size();
            if (this.videoInfo != null) {
                this.playHistoryItem.video_info = this.videoInfo;
            } else {
                // With no videoinfo extra the label is built from the video count: 12 videos give
                // "更新至12集".
                this.playHistoryItem.video_info = "更新至" + this.detail.videos.size() + "集";
            }
            bindDetail(this.detail);
        }
        // Comments load and goodRepliesLoaded is set whether or not detail came back non-null.
        loadGoodReplies();
        goodRepliesLoaded = true;
        // Only warns; the requests above are issued regardless of connectivity.
        if (!MainApp.getInstance().isNetworkConnected()) {
            ToastUtil.show(context, "加载数据失败！请检查网络连接是否可用");
        }
    }

    /**
     * Requests one page of pageSize comments for bbsId, passing Integer.MAX_VALUE as the second
     * argument; NewFanDetailCommentsCallback receives the result.
     */
    final void loadLatestReplies() {
        LoadingDialog.show(context, "获取评论中...", true);
        repository.getPostCommentsPaged(bbsId, Integer.MAX_VALUE, pageSize, new NewFanDetailCommentsCallback(NewFanDetailActivity.this));
    }

    /**
     * Requests pageSize sorted comments for bbsId; NewFanDetailCommentListCallback receives the
     * result.
     */
    final void loadGoodReplies() {
        LoadingDialog.show(context, "获取内容中...", true);
        repository.getPostCommentsSorted(bbsId, pageSize, new NewFanDetailCommentListCallback(NewFanDetailActivity.this));
    }

    /**
     * Builds the rating dialog from new_fan_post_dialog. It is kept in the dialog field so that
     * the listeners built with this activity can reach it, and setView is called with zero spacing
     * so the layout fills the dialog.
     */
    private void showCommentDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        final View view = View.inflate(this, R.layout.new_fan_post_dialog, null);
        Button okButton = (Button) view.findViewById(R.id.okButton);
        Button cancelButton = (Button) view.findViewById(R.id.cancelButton);

        RatingBar ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
        ratingBar.setOnRatingBarChangeListener(new DetailRatingChangeListener(this));

        okButton.setOnClickListener(new RatingSubmitClick(this, ratingBar));
        cancelButton.setOnClickListener(new DialogDismissClick(this));

        dialog = builder.create();
        dialog.setView(view, 0, 0, 0, 0);
        dialog.show();
    }

    /**
     * Replaces repository with a new instance and sends the rating request for bbsId to
     * RatingLoadCallback. Any adapter created here wraps the replies list itself.
     */
    final void loadRatings() {
        repository = new NewFanRepository(context);
        if (commentAdapter == null) {
            commentAdapter = new ReplyAdapter(context, replies);
        }
        commentAdapter.setApi(repository);
        repository.starTopic(bbsId, new RatingLoadCallback(NewFanDetailActivity.this));
    }

    /**
     * Starts PlayerActivity for one video, passing its vid as both acId and source id, and the
     * episode id from the intent.
     */
    public void playVideo(NewFanVideo nfv) {
        LoadingDialog.show(context, "加载中", false);
        // With no detail or no video list it says "暂无视频" as well.
        if (detail != null && detail.videos != null) {
            if (detail.videos.size() > 0) {
                String sourceId = nfv.vid;
                Intent intent = new Intent(context, PlayerActivity.class);
                VideoEpisode ep = new VideoEpisode();
                ep.setId(String.valueOf(episodeId));
                ep.setSource_id(sourceId);
                ep.setSite(nfv.vsite);
                ep.setName(title);
                intent.putExtra("acId", sourceId);
                // 视频名称由番剧名称加上剧集名称组成
                intent.putExtra("video_name", title + nfv.jishu);
                intent.putExtra("islive", true);
                // 在url的地址中过滤掉"?,&,#"号之后的内容.
                String url = nfv.sr;
                if (url.indexOf("?") != -1) {
                    url = url.substring(0, url.indexOf("?"));
                }
                if (url.indexOf("&") != -1) {
                    url = url.substring(0, url.indexOf("&"));
                }
                if (url.indexOf("#") != -1) {
                    url = url.substring(0, url.indexOf("#"));
                }
                intent.putExtra("url", url);
                context.startActivity(intent);
                // Runs after the player is started; it also closes the loading dialog shown above.
                recordPlay(nfv);
            } else {
                LoadingDialog.dismiss();
                AppHelper.showToast(context, "暂无视频");
            }
        } else {
            LoadingDialog.dismiss();
            AppHelper.showToast(context, "暂无视频");
        }
    }

    /**
     * Dispatches on the clicked view's tag; tags other than "comment", "play" and "collection" do
     * nothing.
     */
    public void imageClick(View v) {
        String tag = v.getTag().toString();
        if ("comment".equals(tag)) {
            showCommentDialog();
        } else if ("play".equals(tag)) {
            // "play" starts the last entry of detail.videos; with none, playVideo says "暂无视频".
            playVideo(detail == null || detail.videos.isEmpty() ? null : detail.videos.get(detail.videos.size() - 1));
        } else if ("collection".equals(tag)) {
            // The shared favorites store is created on first use.
            if (MainActivity.newFanStore == null) {
                MainActivity.newFanStore = new FavoriteNewFanList();
            }
            // Membership is checked by bbsId, while add and remove are given playHistoryItem
            // itself.
            if (MainActivity.newFanStore.containsBbsid(bbsId)) {
                AppHelper.showToast(context, "取消收藏");
                MainActivity.newFanStore.remove(playHistoryItem);
                collectionIcon.setSelected(false);
            } else {
                AppHelper.showToast(context, "收藏成功");
                MainActivity.newFanStore.add(playHistoryItem);
                collectionIcon.setSelected(true);
            }
        }

    }

    /**
     * Passes bbsId as a string to the more-info screen.
     */
    public void moreInfo(View v) {
        AppHelper.openMoreInfo(context, String.valueOf(bbsId));
    }

    /**
     * Handles any request code, but only RESULT_OK. It rebuilds the posted reply from the returned
     * CommentResponse with UserVoteGood set to false. In mode 0 the reply is not inserted: sorted
     * comments are reloaded unless replies is empty and latestRepliesLoaded is true, in which case
     * nothing happens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            CommentResponse response = (CommentResponse) data.getSerializableExtra("result");
            Reply reply = new Reply();
            reply.Author = new User();
            reply.Author.Avatar = response.Result.Author.Avatar;
            reply.Author.Nickname = response.Result.Author.Nickname;
            reply.LastUpdateTimeStamp = response.Result.LastUpdateTimeStamp;
            reply.FloorName = response.Result.FloorName;
            reply.Body = response.Result.Body;
            reply.VoteGoodCount = response.Result.VoteGoodCount;
            reply.Id = response.Result.Id;
            reply.UserVoteGood = false;
            reply.Attachments = response.Result.Attachments;
            reply.Images = response.Result.Images;
            if (replyMode == 0) {
                if (replies.size() == 0) {
                    if (!latestRepliesLoaded) {
                        loadGoodReplies();
                    }
                } else {
                    loadGoodReplies();
                }
            } else {
                // Hides the empty hint, puts the new reply on top and scrolls the list to it.
                emptyView.setVisibility(View.GONE);
                replies.add(0, reply);
                commentAdapter.setItems(replies);
                commentAdapter.notifyDataSetChanged();
                ((ListView) commentList.getRefreshableView()).setSelection(0);
            }
        }
    }

    /**
     * Reads the launch extras, then finishes before any view setup when the url is empty.
     * Otherwise it runs initViews, registerReceivers and loadDetail in that order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_fan_detail_layout);
        context = this;
        Bundle bundle = getIntent().getExtras();
        this.episodeId = bundle.getInt("id");
        this.detailUrl = bundle.getString("url");
        this.bbsId = bundle.getInt("bbsid");
        this.title = bundle.getString("title");
        this.videoInfo = bundle.getString("videoinfo");
        this.episodeCount = 0;

        if (StringUtils.isEmpty(this.detailUrl)) {
            finish();
            return;
        }

        initViews();
        registerReceivers();
        loadDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each receiver registered in registerReceivers is unregistered here; there are none when
        // onCreate finished early for a missing url.
        if (loginReceiver != null) {
            unregisterReceiver(loginReceiver);
            unregisterReceiver(registerSuccessReceiver);
        }
    }

    /**
     * SharePanel is a shared instance, so it is rebound to this activity each time the activity
     * returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharePanel.getInstance().bind(this);
    }

    /**
     * Opens the same rating dialog as the "comment" tag in imageClick.
     */
    public void postStar(View v) {
        showCommentDialog();
    }
}
