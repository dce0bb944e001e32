// Stand-in for the Umeng update SDK's UmengUpdateListener (no registry serves it): hears the update check's status.
package com.umeng.update;

public interface UmengUpdateListener {

	/** Status 0 update found, 1 no update, 2 no wifi, 3 time-out. */
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
