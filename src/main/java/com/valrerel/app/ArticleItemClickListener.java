/*
 * Handles taps on article list rows through RowClickListener's holder dispatch.
 */
package com.valrerel.app;

class ArticleItemClickListener extends RowClickListener {

	ArticleItemClickListener(ArticleListActivity activity) {
	}
}
