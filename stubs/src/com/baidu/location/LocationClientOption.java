// Stand-in for the Baidu location SDK's LocationClientOption (no registry serves it): the options a LocationClient keeps.
package com.baidu.location;

public class LocationClientOption {

	boolean openGps;
	String coorType;
	int scanSpan;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}
}
