/*
 * Fills one nearby-user row with nickname, distance and avatar, and opens that user's profile
 * through AppHelper on click. The avatar URL reaches ImageLoader through the image view's tag, so
 * the tag is set before display is called.
 */
package com.valrerel.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.app.R;
import com.valrerel.app.data.ImageLoader;
import com.valrerel.app.util.StringUtils;
import com.valrerel.app.json.NearUserInfo;
import com.jalnorix.bbs.util.AppHelper;

public class NearUserHolder
{
    final NearUserAdapter adapter;
    private Context context;
    private View itemView;
    private int position;
    private TextView nameView;
    private ImageView avatarView;
    private Bitmap defaultBitmap;
    private TextView distanceView;
    
    public NearUserHolder(NearUserAdapter adapter, Context context, View v)
    {
        this.adapter = adapter;
        this.context = context;
        this.itemView = v;
        
        nameView = (TextView) v.findViewById(R.id.textViewName);
        avatarView = (ImageView) v.findViewById(R.id.user_img);
        distanceView = (TextView) v.findViewById(R.id.textViewDistance);
        // Decoded once per holder and passed to the loader as the placeholder image.
        defaultBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_pic);
    }

    final void bind( int position )
    {
        this.position = position;
        NearUserInfo user = adapter.users.get(position);
        nameView.setText(user.Nickname);
        // Meter is printed as it is, with a unit character appended; no rounding or conversion
        // happens here.
        distanceView.setText(user.Meter + "米");

        // 设置头像
        if ( !StringUtils.isEmpty(user.Avatar)) {
            avatarView.setTag(user.Avatar);
            ImageLoader.with(context).display(avatarView, defaultBitmap);
        }
        else {
            // No URL: the loader drops a recycled row's earlier avatar and shows the placeholder.
            avatarView.setTag(null);
            ImageLoader.with(context).display(avatarView, defaultBitmap);
            avatarView.setBackgroundResource(R.drawable.default_pic);
        }
    }
    
    public void click()
    {
        // profile
        NearUserInfo user = adapter.users.get(position);
        // Uses the position from the last bind, so the profile opened matches the row this view
        // currently shows.
        AppHelper.openUserCenter(context, user.UserId);
    }
}
