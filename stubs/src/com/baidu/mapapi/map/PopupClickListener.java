// Stand-in for the Baidu map SDK's PopupClickListener (no registry serves it): told which popup bitmap was tapped.
package com.baidu.mapapi.map;

public interface PopupClickListener {

	void onClickedPopup(int index);
}
