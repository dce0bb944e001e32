/*
 * Loads a channel's article list page by page from the channel's url; refresh reloads page 1,
 * replacing the list.
 */
package com.valrerel.app.data;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.valrerel.app.json.ArticleListInfo;
import com.valrerel.app.json.ChannelInfo;

/**
 * 一个频道的文章列表，取自频道的 url，按页加载
 */
public class ChannelListModel extends PostPages<ArticleListInfo> {

	private final ChannelInfo channel;

	private final boolean isSearch;

	public ChannelListModel(Context context, ChannelInfo channel, boolean isSearch) {
		// channel must not be null, since its url is read here, before the field is set.
		super(context, channel.url, new TypeToken<Page<ArticleListInfo>>() {}.getType());
		this.channel = channel;
		this.isSearch = isSearch;
	}

	/**
	 * 重新加载第一页
	 */
	public boolean refresh() {
		return load(1);
	}

	public ArticleListInfo getArticle(int position) {
		return getItem(position);
	}

	/**
	 * 列表所属的频道；搜索结果不属于频道，不记已读，返回 null
	 */
	public ChannelInfo getChannel() {
		return isSearch ? null : channel;
	}
}
