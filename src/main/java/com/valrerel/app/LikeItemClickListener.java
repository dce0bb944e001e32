/*
 * Handles taps on like tab rows through RowClickListener's holder dispatch.
 */
package com.valrerel.app;

class LikeItemClickListener extends RowClickListener {

	LikeItemClickListener(ArticleTabListActivity activity) {
	}
}
