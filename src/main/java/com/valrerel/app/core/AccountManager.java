/*
 * Keeps the access key in memory and in private preferences; the constructor does not load the
 * stored key, so account.AccessKey starts empty.
 */
package com.valrerel.app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 帐号管理：当前帐号及其登录凭证（AccessKey），凭证保存在 SharedPreferences "AccessKey" 中
 */
public class AccountManager {

	public static class Account {
		public String AccessKey = "";
	}

	public Account account = new Account();

	private final SharedPreferences preferences;

	public AccountManager(Context context) {
		preferences = context.getSharedPreferences("AccessKey", Context.MODE_PRIVATE);
	}

	public void saveAccessKey(String accessKey) {
		account.AccessKey = accessKey;
		// commit writes to storage before returning, so the key is saved once this call ends.
		preferences.edit().putString("AccessKey", accessKey).commit();
	}
}
