/*
 * Binds one search result row and opens it when tapped. bind caches the ArticleInfo for its
 * position, so openArticle acts on the article last bound into this view. A result without a video
 * url opens in ArticleActivity with its url, title and like/favorite flag. A result with one is
 * played through ToastUtil.
 */
package com.valrerel.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valrerel.app.ArticleActivity;
import com.valrerel.app.R;
import com.valrerel.app.util.StringUtils;
import com.valrerel.app.util.ToastUtil;
import com.valrerel.app.json.ArticleInfo;

public class SearchHolder
{
    final SearchAdapter adapter;
    private Context context;
    
    private TextView titleView;
    private TextView authorView;
    private TextView dateView;
    private TextView commentView;
    
    /**
     * Set by bind, so click needs bind to have run on this holder first.
     */
    private ArticleInfo article; 
    
    public SearchHolder(SearchAdapter adapter, Context context, View v)
    {
    	this.adapter = adapter;
        this.context = context;
        
        titleView = (TextView) v.findViewById(R.id.search_article_title);
        authorView = (TextView) v.findViewById(R.id.search_article_author);
        dateView = (TextView) v.findViewById(R.id.search_article_date);
        commentView = (TextView) v.findViewById(R.id.search_article_comment);
    }

    public void click()
    {
        boolean isShowLikeFavorite = true;
        

    	openArticle(isShowLikeFavorite);
    }
    
    final public void bind(int position)
    {
    	article = adapter.data.getItem(position);
    	
    	titleView.setText(article.title);
    	authorView.setText(article.author);
    	dateView.setText(article.posttime);
    	commentView.setText(context.getResources().getString(R.string.listview_item_comment, article.comment));
    }
    

    public void openArticle(boolean isShowLikeFavorite )
    {
    	if (StringUtils.isEmpty(article.videourl)) {
    		// The adapter's intent is created once and shared by all rows; each open overwrites
    		// its extras before starting the activity.
    		if (adapter.intent == null) {
    			adapter.intent = new Intent(context, ArticleActivity.class);
    		}

    		adapter.intent.putExtra("url", article.url); 
    		adapter.intent.putExtra("title", article.title);
    		adapter.intent.putExtra("isShowLikeFavorite", isShowLikeFavorite);

    		context.startActivity(adapter.intent);
    	}
    	else {
    		ToastUtil.playVideo(context, article.videourl);
    	}
    }
}
