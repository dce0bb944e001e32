/*
 * Application subclass that starts the app's shared services and holds process-wide state, which
 * other code reaches through the static instance. onCreate sets instance first, then fills the
 * static device, version and channel fields, builds the account, favorites and network managers,
 * configures the image loader, restores the saved access key and registers the login and
 * web-download receivers. The static fields and the public lists serve as shared state for the
 * rest of the app. Helper methods cover APK install and file download, main-thread posting,
 * network and ringer checks, and per-article like and read marks kept as tag strings in AppConfig.
 */
package com.valrerel.app;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.valrerel.app.manager.ChatroomManager;
import com.valrerel.app.core.AccountManager;
import com.valrerel.app.core.ChannelViewModel;
import com.valrerel.app.core.DataManager;
import com.valrerel.app.core.NetManager;
import com.valrerel.app.json.ChannelInfo;
import com.valrerel.app.json.ChatroomInfo;
import com.valrerel.app.json.ColorInfo;
import com.valrerel.app.json.FamilyInfo;
import com.valrerel.app.util.AppConfig;
import com.valrerel.app.util.AppEnvironment;
import com.valrerel.app.util.JsonUtils;
import com.valrerel.app.util.StringUtils;
import com.valrerel.app.util.ToastUtil;
import com.jalnorix.bbs.app.AppSession;
import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.lib.core.TouchLib;

import org.openudid.OpenUDID_manager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MainApp extends Application {

	/**
	 * Created while the Application is constructed, which happens on the main thread, so the
	 * handler is bound to the main looper; runOnMainThread depends on this.
	 */
	private final Handler mainHandler = new Handler();

	/**
	 * 整个应用程序的实例，用于保存一些必要数据
	 */
	public static MainApp instance = null;

	/**
	 * 获取应用程序的实例
	 * @return Context : 应用程序的上下文
	 */
	public static Context getContext() {
		// Holds null before onCreate runs and again after onTerminate clears it.
		return instance;
	}

	public static MainApp getInstance() {
		return instance;
	}

	public static int mode;

	public static String userId = "0";

	/** 应用版本名称 */
	public static String versionName = "";

	/** 应用版本号 */
	public static int versionCode = 0;

	/** 包名 */
	public static String packageName = "";

	/** 渠道号 */
	public static String channel = "1000001";

	/** 设备ID */
	public static String deviceId = "";

	public static String extra = "";

	/**
	 * 文件下载使用的downloadId作KEY的HashTable
	 */
	public static HashMap<Long, String> downloadNames = new HashMap<Long, String>();

	int chatroomId;

	String chatroomTitle;

	/**
	 * 本地广播管理
	 */
	public LocalBroadcastManager broadcastManager;

	public ChatroomManager chatroomManager;

	public String familyTitle;

	/**
	 * 搜索 api 地址
	 */
	public String searchBaseUrl;

	/**
	 * 聊天室已开启的频道
	 */
	public List<ChannelInfo> channels = new ArrayList<ChannelInfo>();

	/**
	 * 颜色列表
	 */
	public List<ColorInfo> colors = new ArrayList<ColorInfo>();

	/**
	 * 聊天室推荐的家族列表
	 */
	public List<FamilyInfo> families = new ArrayList<FamilyInfo>();

	public boolean enabled = true;

	/**
	 * 聊天室基本信息
	 */
	public ChatroomInfo chatroomInfo;

	/**
	 * 帐号管理
	 */
	public AccountManager accountManager;

	public ChannelViewModel favorites;

	public NetManager netManager;

    public DataManager dataManager;

    /**
     * Created by the first initMap call and reused by every later call.
     */
    BMapManager mapManager = null;

    @Override
    public void onCreate() {
    	super.onCreate();

    	// Set before anything else so that the getInstance() and getContext() calls later in this
    	// method, such as the access-key restore, already see this object.
    	instance = this;
    	broadcastManager = LocalBroadcastManager.getInstance(this);

    	// 设备唯一识别
    	OpenUDID_manager.sync(this);
    	// If the UDID is not ready, deviceId keeps its empty-string default, and that empty value
    	// is what gets copied to AppSession below.
    	if (OpenUDID_manager.isInitialized()) {
    		deviceId = OpenUDID_manager.getOpenUDID();
    	}
    	// requests carry the device id as dk
    	AppSession.deviceKey = deviceId;

        TouchLib.init(getApplicationContext());

        AppEnvironment.init(this);

        // accountManager must exist before the access-key restore near the end of this method,
        // because that step writes into its account.
        accountManager = new AccountManager(this);
        favorites = new ChannelViewModel();
        netManager = new NetManager();

        new ChatroomLoadThread(this).start();

        // If a lookup throws, any of versionCode, versionName and channel not yet assigned keeps
        // its default (0, empty, "1000001").
        try {
			PackageManager pmanager = getPackageManager();
			packageName = getPackageName();
			PackageInfo info = pmanager
					.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
			versionCode = info.versionCode;
			versionName = info.versionName;

			ApplicationInfo app = pmanager
					.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
			// The channel is read from the application's manifest meta-data and replaces the
			// default "1000001".
			channel = app.metaData.get("UMENG_CHANNEL").toString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

        // 初始化网络图片加载框架
        initImageLoader(getApplicationContext());

        // 获取本地Token
        SharedPreferences preferences = getSharedPreferences("AccessKey", Context.MODE_PRIVATE);
        // Restores the token saved in the private "AccessKey" preferences file; when none is
        // saved, AccessKey becomes the empty string.
        getInstance().accountManager.account.AccessKey = preferences.getString("AccessKey", "");

        // The receiver is kept in loginReceiver so onTerminate can unregister it; MessageReceiver
        // gets the same preferences object that was read above.
        loginReceiver = AppHelper.registerReceiver(getContext(),
        		"com.jalnorix.bbs.action.LoginSuccess", new MessageReceiver(this, preferences));
        AppHelper.registerReceiver(getContext(), "com.jalnorix.bbs.action.WebDownload", new WebDownloadReceiver(this));
    }

    @Override
    public void onTerminate() {
    	// 销毁
      if (loginReceiver != null) {
    	getContext().unregisterReceiver(loginReceiver);
      }

    	// 应用全局实例
    	instance = null;

        super.onTerminate();
    }

    /** onCreate has read versionCode and versionName already. */
    public static void initVersion() {
    }

    /**
     * 获取PackageInfo
     *
     * @return
     */
    public PackageInfo getPackageInfo(String packageName) {
	// Flags 0 requests only the basic package fields; a package that is not installed gives null
	// instead of an exception.
	PackageInfo pi = null;

	try {
	    pi = getPackageManager().getPackageInfo(packageName, 0);
	} catch (PackageManager.NameNotFoundException e) {
	    e.printStackTrace();
	}
	return pi;
    }

    public void initMap(Context context) {
    	if (mapManager == null) {
    		mapManager = new BMapManager(context);
    	}
    	// init runs on every call, even when the manager already existed; a false result only
    	// shows a long toast and leaves mapManager in place.
    	if (!mapManager.init(AppConfig.MAP_KEY, new MapErrorListener())) {
			Toast.makeText(MainApp.getInstance().getApplicationContext(), "BMapManager  初始化错误!",
					Toast.LENGTH_LONG).show();
		}
    }

    /**
     * 安装应用
     */
	public void installApk(File file) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setDataAndType(Uri.parse("file://" + file.toString()),
				"application/vnd.android.package-archive");
		// Needed because this starts an activity from the application context, not from an
		// activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	public void runOnMainThread(Runnable r) {
		// Always posts to the main-looper handler, so r runs later on the UI thread even when the
		// caller is already on it.
		mainHandler.post(r);
	}

	/**
	 * 是否已提交过点赞
	 * @param articleId
	 * @return
	 */
	public boolean isArticleLiked(int articleId) {
		// #Id# TO likedTags
		String likedTags = AppConfig.getInstance().getString("article_like", "");
		// Each id is wrapped in #, so id 1 ("#1#") is not matched inside "#12#".
		String articleTag = String.format("#%d#", articleId);
		if (likedTags.contains(articleTag))
			return true;
		return false;
	}

	/**
	 * 切换文章已赞
	 * @param articleId
	 * @param liked
	 * @return
	 */
	public boolean setArticleLiked(int articleId, int liked) {
		// #Id# TO likedTags
		String likedTags = AppConfig.getInstance().getString("article_like", "");
		String articleTag = String.format("#%d#", articleId);
		// Example: from an empty store, liking 12 saves "#12#" and then liking 7 saves "#12#_#7#";
		// unliking 12 removes only "#12#" and leaves "_#7#". Liking an id that is already present
		// changes nothing, and any liked value other than 1 counts as an unlike.
		if (liked == 1) {
			// 已点赞
			if (!likedTags.contains(articleTag))
				likedTags = StringUtils.isEmpty(likedTags) ? likedTags + articleTag
						: likedTags + "_" + articleTag;
		} else {
			// 取消点赞
			likedTags = likedTags.replace(articleTag, "");
		}
		// Returns whatever AppConfig.putString reports for the write.
		return AppConfig.getInstance().putString("article_like", likedTags);
	}

	/**
	 * 记录已读过的文章
	 * @param articleId
	 * @return 是否新记录
	 */
	public boolean markChannelRead(int channelId, int articleId) {
		// Read marks are kept per channel under the key channel_read_<channelId>, in the same #id#
		// format joined by _ as likes; for example, channel 5 holds "#3#_#9#" after articles 3 and
		// 9.
		boolean changed = false;
		// #Id# TO KEY
		String KEY = "channel_read_" + channelId;
		String value = AppConfig.getInstance().getString(KEY, "");
		String articleTag = String.format("#%d#", articleId);
		// Writes only when the tag is new, so true means this call added the mark; a repeat call
		// returns false and writes nothing.
		if (!value.contains(articleTag)) {
			// 已读
			value = StringUtils.isEmpty(value) ? value + articleTag
					: value + "_" + articleTag;
			changed = true;
			// 保存
			AppConfig.getInstance().putString(KEY, value);
		}
		return changed;
	}

	/**
	 * 是否已经读过的文章
	 * @param articleId
	 * @return
	 */
	public boolean isChannelRead(int channelId, int articleId) {
		// #Id# TO KEY
		String KEY = "channel_read_" + channelId;
		// Reads the same per-channel key that markChannelRead writes; a channel that was never
		// marked reads as "" and gives false.
		String value = AppConfig.getInstance().getString(KEY, "");
		String articleTag = String.format("#%d#", articleId);
		if (value.contains(articleTag))
			return true;
		return false;
	}

	public String getLocaleTag() {
		Locale locale = getResources().getConfiguration().locale;
		String language = locale.getLanguage();
		String country = locale.getCountry();
		// Example: language "en" and country "US" give "en-us"; an empty country leaves a trailing
		// dash, as in "zh-".
		return (language + "-" + country).toLowerCase();
	}

	public void initImageLoader(Context context) {
		// Priority 3 runs the loader threads below normal priority, only one cached size per image
		// is kept in memory, disk-cache files are named by an MD5 hash, and LIFO loads the most
		// recently requested images first. ImageLoader has to be initialized before use, and
		// onCreate calls this for that reason.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(3)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}

	@SuppressLint("NewApi")
	public void downloadFile(String downloadUrl) {
		// DownloadManager exists only from API 9, so older devices fall back to ToastUtil.openUrl
		// with the raw URL.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {

			// 下载文件名
			final String fileName = JsonUtils.getFileName(downloadUrl);

			// 下载目的文件夹
			String downloadPath = Environment.getExternalStorageDirectory() + "/" + AppConfig.DOWNLOAD_DIR;

			// 检测文件夹有没有建立，没有则新建一个
			File path = new File(downloadPath);
			if (!path.exists()) {
				path.mkdirs();
			}

			// 本地文件地址
			String targetFilePath = downloadPath + "/" + fileName;

			// 下载目的文件实例
			File targetFile = new File(targetFilePath);
			// 检测本地文件是否已经下载过
			if (targetFile.exists()) {
				// A file that is already present is not downloaded again; it is opened in the
				// installer only when its name ends in .apk, and otherwise nothing happens.
				if (fileName.endsWith(".apk")) {
					installApk(targetFile);
				}
			} else {
				// 使用系统自带的下载管理器下载
                Uri resource = Uri.parse(downloadUrl);
                // The id returned by enqueue is stored with the file name in the static
                // downloadNames map, and a toast names the file.
                DownloadManager mgr = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
    			DownloadManager.Request req = new DownloadManager.Request(resource);
    			// The download goes straight to the target path, so a later call for the same URL
    			// finds the file and takes the branch above.
    			req.setDestinationUri(Uri.fromFile(targetFile));
    			// Setting the completion notification needs API 11, which is why there is a second
    			// version check.
    			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
    				req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    			}
    			// 更新下载任务ID
    			long downloadId = mgr.enqueue(req);

    			// 下载任务ID与实际文件名映射
    			downloadNames.put(downloadId, fileName);
    			ToastUtil.showToast(this, "正在下载：" + fileName);
			}
		} else {
			ToastUtil.openUrl(this, downloadUrl);
		}
	}

	public boolean isNetworkConnected() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network gives false; a network that is still connecting counts as connected.
		return (info != null && info.isConnectedOrConnecting());
	}

	public int getNetworkType() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		if (info != null) {
			// Returns 1 for Wi-Fi, 3 for mobile whose extra info is "cmnet" in any letter case,
			// and 2 for mobile with other extra info. It returns 0 for no network, for other
			// network types and for mobile with empty extra info.
			int type = info.getType();
			if (type == ConnectivityManager.TYPE_MOBILE) {
				String extra = info.getExtraInfo();
				if (!StringUtils.isEmpty(extra)) {
					if (extra.toLowerCase().equals("cmnet")) {
						return 3; // G3
					} else {
						return 2; // WAP
					}
				}
			} else if (type == ConnectivityManager.TYPE_WIFI) {
				// wifi
		        return 1;
			}
		}
		// null
		return 0;
	}

	public boolean isRingerNormal() {
		// 免打扰模式开启的情况下关闭声音提醒
		AudioManager manager = (AudioManager) getSystemService(AUDIO_SERVICE);
		int mode = manager.getRingerMode();
		// Silent and vibrate modes both give false.
		return (mode == AudioManager.RINGER_MODE_NORMAL);
	}

	public boolean isSoundEnabled() {
		// Sound is on only when the ringer is normal and the app_sound setting, which defaults to
		// true, is still true.
		return (isRingerNormal() && AppConfig.getInstance().getBoolean("app_sound", true));
	}

	/**
	 * Set in onCreate, and checked for null in onTerminate before it is unregistered.
	 */
	BroadcastReceiver loginReceiver;
}
