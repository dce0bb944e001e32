/*
 * Handles taps on newest tab rows through RowClickListener's holder dispatch.
 */
package com.valrerel.app;

class NewestItemClickListener extends RowClickListener {

	NewestItemClickListener(ArticleTabListActivity activity) {
	}
}
