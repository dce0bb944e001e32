/*
 * Binds forum articles to ListView rows. setArticles copies articles into the adapter's own list.
 * getView inflates article_item once per new row view, caches its subviews in an ArticleViewHolder
 * kept as the view's tag, and then fills the row: author, date, counts, title, avatar, a
 * two-character post-type badge and up to four preview pictures. On each bind the badge and every
 * picture slot are set again, so a reused row carries nothing over from the article it showed
 * before.
 */
package com.jalnorix.cxf.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnorix.bbs.db.entity.Article;
import com.jalnorix.cxf.app.R;
import com.jalnorix.lib.util.ImageLoader;
import com.jalnorix.lib.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ArticleAdapter extends BaseAdapter {

    /**
     * The adapter's own copy of the articles. setArticles refills it in place, so later changes to
     * the caller's list do not reach the adapter.
     */
    private List<Article> articles = new ArrayList<>();
    private Context context;

    public ArticleAdapter(Context context, List<Article> articles) {
        this.context = context;
        setArticles(articles);
    }

    /**
     * A null argument is ignored and the current rows are kept. Observers are not notified here,
     * so a list already on screen needs notifyDataSetChanged after this call.
     */
    public void setArticles(List<Article> articles) {
        if (articles != null) {
            this.articles.clear();
            this.articles.addAll(articles);
        }
    }

    @Override
    public int getCount() {
        return articles.size();
    }

    @Override
    public Object getItem(int i) {
        return articles.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so an id names a slot rather than a particular
        // article across refills.
        return i;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        final Article article = articles.get(pos);
        ArticleViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.article_item, null);
            holder = new ArticleViewHolder(this);
            holder.cover = (ImageView) convertView.findViewById(R.id.icon);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.author = (TextView) convertView.findViewById(R.id.author);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.replyCount = (TextView) convertView.findViewById(R.id.reply_context);
            holder.viewCount = (TextView) convertView.findViewById(R.id.view_count);

            holder.pictureContainer = (LinearLayout) convertView.findViewById(R.id.picture_layout);
            holder.picture1 = (ImageView) convertView.findViewById(R.id.picture);
            holder.picture2 = (ImageView) convertView.findViewById(R.id.picture2);
            holder.picture3 = (ImageView) convertView.findViewById(R.id.picture3);
            holder.picture4 = (ImageView) convertView.findViewById(R.id.picture4);

            holder.postType = (TextView) convertView.findViewById(R.id.tv_from);
            convertView.setTag(holder);
        } else {
            // This is a recycled row: the holder stored as its tag when it was inflated already
            // points at its subviews.
            holder = (ArticleViewHolder) convertView.getTag();
        }
        // CreatedBy must be non-null for every article, since both the nickname and the avatar are
        // read through it.
        holder.author.setText(article.CreatedBy.Nickname);
        // Keeps only the first ten characters of CreateTime; a string shorter than ten characters
        // makes subSequence throw.
        holder.time.setText(article.CreateTime.subSequence(0, 10));
        holder.replyCount.setText(String.valueOf(article.ReplyCount));
        holder.viewCount.setText(String.valueOf(article.ViewCount));
        holder.title.setText(article.Title);
        ImageLoader.display(holder.cover, article.CreatedBy.Avatar);

        //设置帖子标识
        if (StringUtils.isNotEmpty(article.PostTypeName)) {
            if (article.PostTypeName.length() > 2) {
                // Keeps only the last two characters and writes them back into the article, so
                // "ABCD" becomes "CD". Later binds of the same article see the shortened name.
                article.PostTypeName = article.PostTypeName.substring(article.PostTypeName.length() - 2, article.PostTypeName.length());
            }
            holder.postType.setVisibility(View.VISIBLE);
            holder.postType.setText(article.PostTypeName);
            // Whenever a post-type name is present, PostTypeStyleColorName must be a string
            // Color.parseColor accepts, such as #RRGGBB. Otherwise parseColor throws
            // IllegalArgumentException.
            holder.postType.setBackgroundColor(Color.parseColor(article.PostTypeStyleColorName));
        } else {
            holder.postType.setVisibility(View.GONE);
        }


        // All four slots are hidden first because a recycled row may still show pictures from its
        // previous article. The loop below shows again only the slots that receive a picture.
        holder.picture1.setVisibility(View.GONE);
        holder.picture2.setVisibility(View.GONE);
        holder.picture3.setVisibility(View.GONE);
        holder.picture4.setVisibility(View.GONE);

        if (article.Pictures == null || article.Pictures.size() <= 0) {
            holder.pictureContainer.setVisibility(View.GONE);
        } else {
            holder.pictureContainer.setVisibility(View.VISIBLE);
            // Indexes 0 to 3 fill slots one to four in order. For example, three pictures fill
            // picture1 to picture3 and leave picture4 hidden.
            for (int i = 0; i < article.Pictures.size(); ++i) {
                switch (i) {
                    case 0:
					    ImageLoader.displayWithDefault(holder.picture1, article.Pictures.get(i), R.drawable.bg_general_overlay);
                        holder.picture1.setVisibility(View.VISIBLE);
                        break;
                    case 1:
					    ImageLoader.displayWithDefault(holder.picture2, article.Pictures.get(i), R.drawable.bg_general_overlay);
                        holder.picture2.setVisibility(View.VISIBLE);
                        break;
                    case 2:
					    ImageLoader.displayWithDefault(holder.picture3, article.Pictures.get(i), R.drawable.bg_general_overlay);
                        holder.picture3.setVisibility(View.VISIBLE);
                        break;
                    case 3:
					    ImageLoader.displayWithDefault(holder.picture4, article.Pictures.get(i), R.drawable.bg_general_overlay);
                        holder.picture4.setVisibility(View.VISIBLE);
                        break;
                }
                // Pictures past the fourth have no slot, so the loop stops at index 4.
                if (i > 3) {
                    break;
                }
            }
        }

        return convertView;
    }
}
