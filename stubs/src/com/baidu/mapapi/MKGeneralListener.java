// Stand-in for the Baidu map SDK's MKGeneralListener (no registry serves it): network and key-check results.
package com.baidu.mapapi;

public interface MKGeneralListener {

	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
