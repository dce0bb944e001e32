/*
 * Resolves image sources in reply HTML to bundled emoji drawables for ReplyAdapter. The two
 * characters just before the last four of the source are read as a 1-based number and looked up in
 * EmojiIndex.resIds.
 */
package com.jalnorix.cxf.app.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.valrerel.app.util.EmojiIndex;

class EmojiImageGetter implements Html.ImageGetter {

	final ReplyAdapter adapter;

	EmojiImageGetter(ReplyAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public Drawable getDrawable(String source) {
		Drawable drawable = null;
		try{
			int len = source.length();
			// For example, a source ending in "12.gif" gives "12" and index 11; a short string,
			// non-digits or an index outside the array make the method return null.
			String indexStr = source.substring(len-6,len-4);
			int index = Integer.parseInt(indexStr) - 1;
			// 根据本地图片路径创建Drawable对象
			drawable = adapter.context.getResources().getDrawable(EmojiIndex.resIds[index]);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
		}catch(NumberFormatException | IndexOutOfBoundsException e){
			e.printStackTrace();
			drawable = null;
		}catch(Resources.NotFoundException e){
			e.printStackTrace();
			drawable = null;
		}
		return drawable;
	}
}
