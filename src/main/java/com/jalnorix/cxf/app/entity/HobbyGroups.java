package com.jalnorix.cxf.app.entity;

import com.jalnorix.cxf.app.hobby.HobbyGroupResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled bar of hobby groups.
 */
public class HobbyGroups {
	public String barName;
	public List<HobbyGroup> forums;

	public HobbyGroups(String barName, List<HobbyGroup> forums) {
		this.barName = barName;
		this.forums = forums;
	}

	/**
	 * Splits a response into bars. When the user resides in any group, the first bar is
	 * "我的小组" with those groups, followed by "全部小组" with every group; otherwise there
	 * is only "全部小组". A null or empty response gives an empty list. The list is always a
	 * new mutable one.
	 */
	public static List<HobbyGroups> response2HobbyGroups(HobbyGroupResponse response) {
		List<HobbyGroups> groups = new ArrayList<HobbyGroups>();
		if (response == null || response.forums == null || response.forums.size() == 0) {
			return groups;
		}
		if (response.resides != null && response.resides.size() > 0) {
			List<HobbyGroup> mine = new ArrayList<HobbyGroup>();
			for (HobbyGroup forum : response.forums) {
				if (forum != null && response.resides.contains(forum.Id)) {
					mine.add(forum);
				}
			}
			if (mine.size() > 0) {
				groups.add(new HobbyGroups("我的小组", mine));
			}
		}
		groups.add(new HobbyGroups("全部小组", new ArrayList<HobbyGroup>(response.forums)));
		return groups;
	}
}
