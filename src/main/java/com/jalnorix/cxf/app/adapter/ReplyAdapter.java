/*
 * Binds reply rows for a comment list. getView builds or reuses an ItemViewHolder and fills the
 * avatar, nickname, formatted time, floor name and HTML body, with emoji from EmojiImageGetter. It
 * also shows the row's pictures and wires three click paths per row. Pictures go to
 * ImageClickListener, the vote button to VoteClickListener, which calls the api set by setApi, and
 * the reply button to ReplyButtonListener, which calls the listener set by setReplyListener.
 */
package com.jalnorix.cxf.app.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnorix.bbs.db.entity.Reply;
import com.jalnorix.cxf.app.R;
import com.jalnorix.cxf.app.util.TimeFormatter;
import com.jalnorix.cxf.app.request.NewFanRepository;
import com.jalnorix.lib.util.ImageLoader;
import com.jalnorix.lib.util.StringUtils;

import java.util.List;

/**
 * 评论列表Adapter
 */
public class ReplyAdapter extends ListBaseAdapter<Reply> {

	/**
	 * May stay null, in which case reply taps do nothing.
	 */
	PositionListener replyListener;
	/**
	 * Must be set before a signed-in user taps vote, since VoteClickListener calls it without a
	 * check.
	 */
	NewFanRepository api;

	public ReplyAdapter(Context context, List<Reply> list) {
		super(context, list);
	}

	public void setReplyListener(PositionListener listener) {
		this.replyListener = listener;
	}

	public void setApi(NewFanRepository api) {
		this.api = api;
	}
	
	/**
	 * Returning false for every row stops row clicks and selection; the buttons inside still
	 * receive their own clicks.
	 */
	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder = null;
		if (convertView == null) {
			holder = new ItemViewHolder();
			convertView = View.inflate(context, R.layout.reply_list_item, null);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.coller_icon);
			holder.nickname = (TextView) convertView
					.findViewById(R.id.choice_shadow_text);
			holder.time = (TextView) convertView
					.findViewById(R.id.grid_bg_text);

			holder.floor = (TextView) convertView.findViewById(R.id.time);
			holder.body = (TextView) convertView
					.findViewById(R.id.reply_count);

			holder.voteCount = (TextView) convertView
					.findViewById(R.id.laud_num);
			holder.voteButton = (ImageView) convertView
					.findViewById(R.id.laud_image);
			holder.replyButton = (ImageView) convertView.findViewById(R.id.image);
			holder.pictureLayout = (LinearLayout) convertView
					.findViewById(R.id.pic);
			
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		Reply item = items.get(position);
		// 头像
		ImageLoader.loadImage(holder.icon, item.Author.Avatar, R.drawable.duqq);
		// 作者
		holder.nickname.setText(item.Author.Nickname);
		// 时间
		holder.time.setText(TimeFormatter.formatTimestamp(item.LastUpdateTimeStamp));
		// 楼层
		holder.floor.setText(item.FloorName);
		// 内容
		if (StringUtils.isNotEmpty(item.Body)) {
			holder.body.setText(Html.fromHtml(item.Body,
					new EmojiImageGetter(this), null));
		}else{
			// An empty body marks a deleted reply; its pictures are hidden below as well.
			holder.body.setText(item.FloorName+"内容已删除");
		}
		
		if (item.UserVoteGood) {
			holder.voteButton.setBackgroundResource(R.drawable.laud_image_icon_selected);
		}else{
			holder.voteButton.setBackgroundResource(R.drawable.laud_image_icon);
		}
		
		// Images is used without a null check, so each reply must carry an array, which is empty
		// when there are no pictures.
		if (item.Images.length > 0) {
			//如果评论内容没被删除则显示图片
			if(StringUtils.isNotEmpty(item.Body)){
				holder.pictureLayout.setVisibility(View.VISIBLE);
				//最多显示4张图
				for (int i = 0; i < holder.pictureLayout.getChildCount(); i++) {
					// Only the first four images are shown, and a recycled row hides the rest. Each
					// click listener gets the whole array and its own index.
					holder.pictureLayout.getChildAt(i).setVisibility(i < item.Images.length ? View.VISIBLE : View.GONE);
					if (i >= item.Images.length) {
						continue;
					}
					ImageLoader.loadPicture((ImageView) holder.pictureLayout
							.getChildAt(i), item.Images[i]);
					holder.pictureLayout.getChildAt(i).setOnClickListener(
							new ImageClickListener(this, item.Images, i));
				}
			}else{
				holder.pictureLayout.setVisibility(View.GONE);
			}
		} else {
			holder.pictureLayout.setVisibility(View.GONE);
		}

		// A new listener on each bind captures this row's item and position; one left from a
		// recycled view would vote on a different reply.
		holder.voteButton.setOnClickListener(new VoteClickListener(this, item, holder, 
				position));
		
		// The vote callbacks update both this text and item.VoteGoodCount, so a later rebind shows
		// the same number.
		holder.voteCount.setText(item.VoteGoodCount + "");

		// Only the position is handed on to the reply listener.
		holder.replyButton.setOnClickListener(new ReplyButtonListener(this, position));
		return convertView;
	}

}
