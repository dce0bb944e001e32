package com.valrerel.app.json;

import java.util.List;

/**
 * A category of the app family, with its entries.
 */
public class FamilyInfo {
	public String title;
	public List<FamilyNodeInfo> nodes;
}
