/*
 * Downloads the nearby-user list in the background and keeps the raw bytes on the activity for the
 * map screen, then parses them. On the main thread it refreshes the list or shows an error
 * message.
 */
package com.valrerel.app;

import android.os.AsyncTask;

import com.valrerel.app.json.NearUserJson;
import com.valrerel.app.util.HttpGetClient;

class NearUserLoadTask extends AsyncTask<Void, Void, Void> {

	final PeopleNearActivity activity;

	NearUserLoadTask(PeopleNearActivity activity) {
		this.activity = activity;
	}

	protected Void loadNearUsers(Void... params) {
		// Any exception ends the load with no message here; nearUserJson then keeps any earlier
		// parse, whose users are added again below.
		try {
			HttpGetClient client = new HttpGetClient(activity.nearUserUrl);
			byte[] response = client.getBytes();
			activity.responseBytes = response;

			activity.nearUserJson = (NearUserJson) activity.parseJson(response, NearUserJson.class);
		} catch (Exception e) {
		}
		return null;
	}

	protected void showNearUsers(Void result) {
		if (activity.nearUserJson != null && activity.nearUserJson.Nlist != null) {
			// Results replace the list here, on the main thread that the list view reads it on.
			activity.nearUsers.clear();
			activity.nearUsers.addAll(activity.nearUserJson.Nlist);
			System.out.println("nearUserlist.size==" + activity.nearUsers.size());
		}
		// The message appears whenever the list ends up empty, whether the request failed, parsing
		// gave no Nlist or the server sent zero users.
		if (activity.nearUsers != null && activity.nearUsers.size() > 0) {
			activity.nearAdapter.notifyDataSetChanged();
		} else {
			activity.showMessage("获取当前位置失败或需要重新登录！");
		}
		super.onPostExecute(result);
	}

	@Override
	protected Void doInBackground(Void... params) {
		return loadNearUsers(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		showNearUsers(result);
	}
}
