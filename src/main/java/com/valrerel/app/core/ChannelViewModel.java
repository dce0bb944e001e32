/*
 * Stores favourite articles per channel as a JSON array of FavoriteInfo in a private file, newest
 * first. bindChannels merges two channels into a snapshot that size and getItem read. isFavorite
 * and setFavorite reread the article's channel file on each call and leave that snapshot alone, so
 * the snapshot changes only when bindChannels runs again.
 */
package com.valrerel.app.core;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrerel.app.json.FavoriteInfo;
import com.valrerel.app.util.FileUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 频道的收藏列表。每个频道（最新列表与热门列表各有其 id）的收藏保存在文件
 * favorite_channel_&lt;id&gt;.xml 中，为 FavoriteInfo 的 json 数组。
 */
public class ChannelViewModel {

	/** 换上新的一份而不是在原处修改，界面读到的总是完整的一份 */
	private volatile List<FavoriteInfo> items = new ArrayList<FavoriteInfo>();

	/**
	 * 载入两个频道的收藏
	 */
	public void bindChannels(int newestChannelId, int likeChannelId) {
		// Entries of the first channel come before those of the second, and the merged list is
		// complete before it replaces the snapshot.
		List<FavoriteInfo> list = load(newestChannelId);
		list.addAll(load(likeChannelId));
		items = list;
	}

	/**
	 * 文章（按 id）是否在它所属频道的收藏中
	 */
	public boolean isFavorite(FavoriteInfo article) {
		return indexOf(load(article.channel), article.id) >= 0;
	}

	/**
	 * 把文章加入（排在最前）或移出它所属频道的收藏
	 * @return 是否保存成功
	 */
	public boolean setFavorite(FavoriteInfo article, boolean favorite) {
		// Removing first keeps an article at most once in the file and moves a re-added one to the
		// front; with favorite false it only removes.
		List<FavoriteInfo> list = load(article.channel);
		int index = indexOf(list, article.id);
		if (index >= 0) {
			list.remove(index);
		}
		if (favorite) {
			list.add(0, article);
		}
		try {
			// The whole list overwrites the file's earlier content.
			FileUtil.write(new Gson().toJson(list).getBytes("UTF-8"), FileUtil.getFile(fileName(article.channel)));
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	private static int indexOf(List<FavoriteInfo> list, int articleId) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).id == articleId) {
				return i;
			}
		}
		return -1;
	}

	private static String fileName(int channelId) {
		return "favorite_channel_" + channelId + ".xml";
	}

	public int size() {
		return items.size();
	}

	public FavoriteInfo getItem(int position) {
		return items.get(position);
	}

	@SuppressWarnings("unchecked")
	private List<FavoriteInfo> load(int channelId) {
		List<FavoriteInfo> items = new ArrayList<FavoriteInfo>();
		// A missing or unreadable file reads as "" and gives an empty list, as does JSON that
		// fails to parse.
		String json = FileUtil.read(fileName(channelId));
		if (json.length() == 0) {
			return items;
		}
		List<FavoriteInfo> saved = (List<FavoriteInfo>) FileUtil.fromJson(json,
				new TypeToken<ArrayList<FavoriteInfo>>() {}.getType());
		if (saved != null) {
			items.addAll(saved);
		}
		return items;
	}
}
