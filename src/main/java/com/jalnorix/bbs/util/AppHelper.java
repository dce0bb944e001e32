package com.jalnorix.bbs.util;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.app.AppSession;
import com.jalnorix.bbs.http.callback.BroadcastCallback;
import com.jalnorix.bbs.http.api.ApiClient;
import com.jalnorix.bbs.http.callback.StringArrayCallback;
import com.jalnorix.bbs.ui.user.CenterWebCenterActivity;
import com.jalnorix.bbs.ui.user.MessageActivity;
import com.jalnorix.bbs.ui.user.UserArticlesActivity;
import com.jalnorix.bbs.ui.user.UserCommentArticlesActivity;
import com.jalnorix.bbs.ui.user.UserForumActivity;
import com.jalnorix.bbs.ui.user.UserInfoActiviy;
import com.jalnorix.lib.util.BroadcastReceiverWrapper;
import com.jalnorix.lib.util.PreferenceStore;
import com.valrerel.app.WebActivity;
import com.valrerel.app.center.UserCenterActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Helpers of the forum module: log, toast, dp, broadcasts, login state, keyboard and images.
 */
public class AppHelper {

	private static final String TAG = "bbs";

	/**
	 * Longest side, in pixels, of a picture prepared for upload.
	 */
	private static final int MAX_IMAGE_SIZE = 1280;

	/**
	 * The receivers registerReceiver made, by context and action; held weakly, as the system holds
	 * a receiver while it is registered.
	 */
	private static final Map<Context, Map<String, WeakReference<BroadcastReceiver>>> receivers = new WeakHashMap<Context, Map<String, WeakReference<BroadcastReceiver>>>();

	/**
	 * The files prepareImages made, until release deletes them.
	 */
	private static final List<File> preparedImages = new ArrayList<File>();

	public static void log(String msg) {
		Log.d(TAG, msg == null ? "null" : msg);
	}

	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static int dip2px(Context context, int dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * Registers callback on context for the broadcasts of action (sent by onEvent). A receiver that
	 * was registered the same way for the same context and action is unregistered first.
	 */
	public static BroadcastReceiver registerReceiver(Context context, String action, BroadcastCallback callback) {
		unregisterReceiver(context, action);
		BroadcastReceiver receiver = new BroadcastReceiverWrapper(callback);
		context.registerReceiver(receiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
		synchronized (receivers) {
			Map<String, WeakReference<BroadcastReceiver>> byAction = receivers.get(context);
			if (byAction == null) {
				byAction = new HashMap<String, WeakReference<BroadcastReceiver>>();
				receivers.put(context, byAction);
			}
			byAction.put(action, new WeakReference<BroadcastReceiver>(receiver));
		}
		return receiver;
	}

	/**
	 * Unregisters the receiver registerReceiver made for context and action, if any.
	 */
	public static void unregisterReceiver(Context context, String action) {
		WeakReference<BroadcastReceiver> ref;
		synchronized (receivers) {
			Map<String, WeakReference<BroadcastReceiver>> byAction = receivers.get(context);
			ref = byAction == null ? null : byAction.remove(action);
		}
		BroadcastReceiver receiver = ref == null ? null : ref.get();
		if (receiver != null) {
			try {
				context.unregisterReceiver(receiver);
			} catch (IllegalArgumentException e) {
				// its owner has unregistered it already
			}
		}
	}

	/**
	 * Broadcasts action within this app.
	 */
	public static void onEvent(Context context, String action) {
		onEvent(context, action, null);
	}

	/**
	 * Broadcasts action within this app, with extras (values such as Boolean or String).
	 */
	public static void onEvent(Context context, String action, Map<String, Object> extras) {
		Intent intent = new Intent(action);
		intent.setPackage(context.getPackageName());
		if (extras != null) {
			for (Map.Entry<String, Object> extra : extras.entrySet()) {
				intent.putExtra(extra.getKey(), (Serializable) extra.getValue());
			}
		}
		context.sendBroadcast(intent);
	}

	/**
	 * Opens the sign-in form, the user center.
	 */
	public static void openLogin(Context context) {
		start(context, new Intent(context, UserCenterActivity.class));
	}

	/**
	 * Opens a user's profile (UserInfoActiviy, extra userid; 0 is the signed-in user).
	 */
	public static void openUserCenter(Context context, int userId) {
		start(context, new Intent(context, UserInfoActiviy.class).putExtra("userid", userId));
	}

	/**
	 * Opens the user center's web page, where the user checks in.
	 */
	public static void openWebCheckin(Context context) {
		start(context, new Intent(context, CenterWebCenterActivity.class));
	}

	/**
	 * Opens url in the app's web page screen.
	 */
	public static void openWebView(Context context, String url) {
		start(context, new Intent(context, WebActivity.class).putExtra("url", url));
	}

	/**
	 * Opens the signed-in user's numbered page: "0" topics, "1" replies, "2" boards, "3" messages;
	 * signed out, the sign-in.
	 */
	public static void openPage(Context context, String page) {
		Class<?>[] pages = {UserArticlesActivity.class, UserCommentArticlesActivity.class, UserForumActivity.class, MessageActivity.class};
		if (!AppSession.isLogin) {
			openLogin(context);
			return;
		}
		start(context, new Intent(context, pages[Integer.parseInt(page)]).putExtra("userid", 0));
	}

	private static void start(Context context, Intent intent) {
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/**
	 * At the app's start, signs the user of the saved access key back in: the server's profile for
	 * the key sets the session and sends LoginSuccess.
	 */
	public static void restoreLogin(Context context) {
		String key = context.getSharedPreferences("AccessKey", Context.MODE_PRIVATE).getString("AccessKey", "");
		if (key.length() > 0) {
			AppSession.accessKey = key;
			new ApiClient(context).loadMyInfo(new LoginRestoreCallback(context.getApplicationContext()));
		}
	}

	/**
	 * Forgets the signed-in user and the access key, here and in the preferences.
	 */
	public static void clearLoginState(Context context) {
		AppSession.isLogin = false;
		AppSession.user = null;
		AppSession.accessKey = "";
		PreferenceStore.getInstance(context).putString("AccessKey", "");
	}

	/**
	 * Shows the forum's rules in a dialog.
	 */
	public static void showRules(Context context) {
		new AlertDialog.Builder(context).setTitle(R.string.forum_rules_title).setMessage(R.string.forum_rules)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	/**
	 * Opens the more-info page of the series whose thread is bbsId, in the app's web page screen.
	 */
	public static void openMoreInfo(Context context, String bbsId) {
		openWebView(context, "http://api.animeportal.example/?c=acg&a=info&id=" + bbsId);
	}

	public static void hideKeyboard(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Makes upload copies of the pictures at paths, scaled down to MAX_IMAGE_SIZE and saved as JPEG
	 * in the cache folder, and hands their paths to callback. A picture that cannot be decoded goes
	 * as it is.
	 */
	public static void prepareImages(final Context context, final String[] paths, final StringArrayCallback callback) {
		new Thread() {
			@Override
			public void run() {
				File dir = new File(context.getCacheDir(), "upload");
				dir.mkdirs();
				final List<String> prepared = new ArrayList<String>();
				for (String path : paths) {
					File file = scaleImage(path, dir);
					if (file != null) {
						prepared.add(file.getAbsolutePath());
					} else if (path != null && new File(path).isFile()) {
						prepared.add(path);
					}
				}
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						callback.onResult(prepared.toArray(new String[prepared.size()]));
					}
				});
			}
		}.start();
	}

	private static File scaleImage(String path, File dir) {
		if (path == null) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int longest = Math.max(options.outWidth, options.outHeight);
		if (longest <= 0) {
			return null;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = 1;
		while (longest / (options.inSampleSize * 2) >= MAX_IMAGE_SIZE) {
			options.inSampleSize *= 2;
		}
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			return null;
		}
		File file = new File(dir, System.currentTimeMillis() + "_" + new File(path).getName() + ".jpg");
		try {
			OutputStream out = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			file.delete();
			return null;
		} finally {
			bitmap.recycle();
		}
		synchronized (preparedImages) {
			preparedImages.add(file);
		}
		return file;
	}

	/**
	 * Deletes the files prepareImages made.
	 */
	public static void release() {
		synchronized (preparedImages) {
			for (File file : preparedImages) {
				file.delete();
			}
			preparedImages.clear();
		}
	}
}
