/*
 * Opens a tapped row's article by calling click on the holder stored in the row view's tag;
 * ArticleListAdapter puts ArticleHolder tags there.
 */
package com.valrerel.app;

import android.view.View;
import android.widget.AdapterView;

import com.valrerel.app.adapter.ArticleHolder;
import com.valrerel.app.adapter.FavoriteHolder;

/**
 * 点击文章行：由行的 holder 打开文章（列表的头尾不是文章行，没有 holder）
 */
class RowClickListener implements AdapterView.OnItemClickListener {

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object holder = view.getTag();
		// A null tag, or a tag of any other type, fails both checks, and the tap does nothing.
		if (holder instanceof ArticleHolder) {
			((ArticleHolder) holder).click();
		} else if (holder instanceof FavoriteHolder) {
			((FavoriteHolder) holder).click();
		}
	}
}
