package com.valrerel.app.json;

/**
 * A user near the current position.
 */
public class NearUserInfo {
	public int UserId;
	public String Nickname;
	/** Avatar image url. */
	public String Avatar;
	/** Distance in metres. */
	public int Meter;
	public double Lat;
	public double Lng;
	/** Page of the user's profile. */
	public String UserDetailUrl;
}
