/*
 * Handles taps on favorites tab rows through RowClickListener's holder dispatch.
 */
package com.valrerel.app;

class FavoriteItemClickListener extends RowClickListener {

	FavoriteItemClickListener(ArticleTabListActivity activity) {
	}
}
