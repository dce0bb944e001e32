package com.valrerel.app.json;

import java.util.List;

/**
 * Nearby users, nearest first: {"Nlist":[…]}.
 */
public class NearUserJson {
	public List<NearUserInfo> Nlist;
}
