/*
 * Binds one favorite row and opens that favorite when it is tapped. bind gets the FavoriteInfo
 * through the adapter, shortens the post time and paints the selection highlight. openFavorite
 * plays the item as a video when it has a video url. Otherwise it leaves the adapter's data on
 * MainApp as favorites and starts ArticleActivity with the position and a favorite-list flag
 * rather than the item itself.
 */
package com.valrerel.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valrerel.app.ArticleActivity;
import com.valrerel.app.MainApp;
import com.valrerel.app.R;
import com.valrerel.app.util.StringUtils;
import com.valrerel.app.util.ToastUtil;
import com.valrerel.app.json.FavoriteInfo;

public class FavoriteHolder
{
    final FavoriteAdapter adapter;
    private Context context;
    private View itemView;
    /**
     * Kept from the last bind so openFavorite acts on the row this view currently shows.
     */
    private int position;

    private TextView titleView;
    private TextView timeView;
    private TextView authorView;
    private TextView commentView;
    private View selectView;

    public FavoriteHolder(FavoriteAdapter adapter, Context context, View v)
    {
        this.adapter = adapter;
        this.context = context;
        this.itemView = v;

        titleView = (TextView) v.findViewById(R.id.textViewTitle);
        timeView = (TextView) v.findViewById(R.id.textViewTime);
        authorView = (TextView) v.findViewById(R.id.textViewAuthor);
        commentView = (TextView) v.findViewById(R.id.textViewComment);
        selectView = v.findViewById(R.id.viewSelecter);
    }

    final void bind(int position)
    {
        this.position = position;
        FavoriteInfo item = (FavoriteInfo) adapter.getItem(position);
        titleView.setText(item.title);
        authorView.setText(item.author);
        commentView.setText(context.getResources().getString(R.string.listview_item_comment, item.comment));

        // show only the leading part of the post time
        if ( !StringUtils.isEmpty(item.posttime) && item.posttime.length() >= 10) {
            // Only values of at least 10 characters are cut: a 16-character value keeps characters
            // 0 through 9, while a 7-character or empty value is shown unchanged.
            timeView.setText(item.posttime.substring(0, 10));
        }
        else {
            timeView.setText(item.posttime);
        }

        if ( position == adapter.selected ) {
            itemView.setBackgroundColor(context.getResources().getColor(R.color.pad_channel_listitem_select_bg));
            selectView.setBackgroundColor(context.getResources().getColor(R.color.pad_channel_listitem_select_flag));
        } else {
            itemView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            selectView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
    }

    public void click()
    {
        boolean isShowLikeFavorite = true;

        openFavorite(isShowLikeFavorite);
    }

    public void openFavorite(boolean isShowLikeFavorite)
    {
        FavoriteInfo item = (FavoriteInfo) adapter.getItem(position);

        if ( StringUtils.isEmpty(item.videourl) ) {
            // The intent carries only a position and flags, not the item, so the list that
            // position indexes is left on MainApp before the activity starts.
            MainApp.getInstance().favorites = adapter.data;

            // Created once per adapter and reused, so each tap overwrites the same extras before
            // starting the activity.
            if ( adapter.intent == null ) adapter.intent = new Intent(context, ArticleActivity.class);

            adapter.intent.putExtra("position", position);
            adapter.intent.putExtra("isFavoriteList", true);
            adapter.intent.putExtra("isShowLikeFavorite", isShowLikeFavorite);

            context.startActivity(adapter.intent);
        }
        else {
            ToastUtil.playVideo(context, item.videourl);
        }
    }
}
