/*
 * Binds one row of ArticleListAdapter's article list and opens that article when it is clicked.
 * bind reads the article at the given position from adapter.channel and fills the title, author,
 * post time and comment count. It highlights the row when the position equals adapter.selected and
 * greys the title when MainApp reports the article read. openArticle uses the position from the
 * last bind to mark the article read, refreshes the adapter when that changed anything, then
 * starts WebActivity with the article url.
 */
package com.valrerel.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valrerel.app.MainApp;
import com.valrerel.app.R;
import com.valrerel.app.WebActivity;
import com.valrerel.app.json.ArticleListInfo;
import com.valrerel.app.json.ChannelInfo;

public class ArticleHolder
{
    private Context context;
    private View itemView;
    /**
     * Set by bind; click and openArticle read it, so they act on whatever row this recycled view
     * last showed.
     */
    private int position;
    final ArticleListAdapter adapter;
    
    private TextView titleView;
    private TextView timeView;
    private TextView authorView;
    private TextView commentView;
    private View selectView;
    
    public ArticleHolder(ArticleListAdapter adapter, Context context, View v)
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
        ArticleListInfo item = adapter.channel.getArticle(position);
        titleView.setText(item.title);
        authorView.setText(item.author);
        timeView.setText(item.posttime);
        // Concatenating with an empty string turns the numeric count into a String before it is
        // passed as the format argument.
        commentView.setText(context.getResources().getString(R.string.listview_item_comment, item.comment + ""));

        // Both branches set both colours, because a recycled view may still carry the highlight
        // from its previous row.
        if (position == adapter.selected) {
            itemView.setBackgroundColor(context.getResources().getColor(R.color.pad_channel_listitem_select_bg));
            selectView.setBackgroundColor(context.getResources().getColor(R.color.pad_channel_listitem_select_flag));
        } else {
            itemView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            selectView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
        
        ChannelInfo channel = adapter.channel.getChannel();
        // Read articles show a grey title.
        boolean read = channel != null && ((MainApp)context.getApplicationContext()).isChannelRead(channel.id, item.id);
        titleView.setTextColor(read ? 0xFF9E9E9E : 0xFF212121);
    }

    public void click()
    {
        boolean isShowLikeFavorite = true;

        openArticle(isShowLikeFavorite);
    }
    
    public void openArticle(boolean isShowLikeFavorite )
    {
        ArticleListInfo item = adapter.channel.getArticle(position );
        // Opening an article marks it read in its channel.
        ChannelInfo channel = adapter.channel.getChannel();
        // The adapter is refreshed only when markChannelRead returns true, so the rebind can
        // repaint the title colour; a null channel skips marking entirely.
        if (channel != null && ((MainApp)context.getApplicationContext()).markChannelRead(channel.id, item.id)) {
            adapter.notifyDataSetChanged();
        }

        // A new intent is built on every open and stored on the adapter, replacing any earlier
        // one.
        adapter.intent = new Intent(context, WebActivity.class);

        adapter.intent.putExtra("url", item.url);
        
        context.startActivity(adapter.intent);
    }
    
    
}
