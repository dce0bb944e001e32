/*
 * List adapter over a plain list of NearUserInfo. It inflates nearuser_list_item rows and binds
 * each one through a NearUserHolder cached in the view tag. A null list counts as empty. Holders
 * read the users field directly, so replacing that list needs notifyDataSetChanged before the rows
 * reflect it.
 */
package com.valrerel.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valrerel.app.R;
import com.valrerel.app.json.NearUserInfo;

import java.util.List;

public class NearUserAdapter extends BaseAdapter {
    private Context context = null;
    private LayoutInflater inflater;
    private int selected = -1;

    List<NearUserInfo> users;

    public NearUserAdapter(Context context, List<NearUserInfo> users)
    {
        super();
        this.context = context;
        this.users = users;
        inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return users == null ? 0 : users.size();
    }

    public Object getItem(int position) {
        return users == null ? null : users.get(position);
    }

    public long getItemId(int position) {
        return users == null ? 0 : (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        NearUserHolder holder = null;
        // Only a newly inflated view gets a new holder; a recycled view keeps its holder, and bind
        // then points it at the new position.
        if ( convertView == null ) {
            convertView = inflater.inflate(R.layout.nearuser_list_item, null);
            holder = new NearUserHolder(this, context, convertView);
            convertView.setTag(holder);
        } else {
            holder = (NearUserHolder) convertView.getTag();
        }

        holder.bind(position);

        return convertView;
    }
}
