package com.valrerel.app.util;

import com.jalnorix.cxf.app.R;

/**
 * 表情图片：第 n 个表情（从 1 开始）为 resIds[n - 1]，即 drawable f_nnn（三位编号）；
 * 资源表中 f_001 到 f_084 的编号相连
 */
public class EmojiIndex {

	public static final int[] resIds = new int[84];

	static {
		for (int i = 0; i < resIds.length; i++) {
			resIds[i] = R.drawable.f_001 + i;
		}
	}
}
