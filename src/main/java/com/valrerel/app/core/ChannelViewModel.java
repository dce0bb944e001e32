package com.valrerel.app.core;

import com.google.gson.reflect.TypeToken;
import com.valrerel.app.json.FavoriteInfo;
import com.valrerel.app.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道的收藏列表。每个频道（最新列表与热门列表各有其 id）的收藏保存在文件
 * favorite_channel_&lt;id&gt;.xml 中，为 FavoriteInfo 的 json 数组。
 */
public class ChannelViewModel {

	private final List<FavoriteInfo> items = new ArrayList<FavoriteInfo>();

	/**
	 * 载入两个频道的收藏
	 */
	public void bindChannels(int newestChannelId, int likeChannelId) {
		items.clear();
		load(newestChannelId);
		load(likeChannelId);
	}

	public int size() {
		return items.size();
	}

	public FavoriteInfo getItem(int position) {
		return items.get(position);
	}

	@SuppressWarnings("unchecked")
	private void load(int channelId) {
		String json = FileUtil.read("favorite_channel_" + channelId + ".xml");
		if (json.length() == 0) {
			return;
		}
		List<FavoriteInfo> saved = (List<FavoriteInfo>) FileUtil.fromJson(json,
				new TypeToken<ArrayList<FavoriteInfo>>() {}.getType());
		if (saved != null) {
			items.addAll(saved);
		}
	}
}
