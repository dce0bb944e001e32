package com.valrerel.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valrerel.app.R;
import com.valrerel.app.json.NearUserInfo;

import java.util.List;

/**
 * Adapter over a plain list of nearby users. A null list shows no rows, and item ids are the
 * positions.
 */
public class NearUserAdapter extends BaseAdapter {
    private Context context = null;
    private LayoutInflater inflater;
    /**
     * -1 means no row is selected, and nothing in this class changes it.
     */
    private int selected = -1;

    List<NearUserInfo> users;

    public NearUserAdapter(Context c, List<NearUserInfo> users)
    {
        super();
        context = c;
        this.users = users;
        inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return users == null ? 0 : users.size();
    }

    public Object getItem(int i) {
        return users == null ? null : users.get(i);
    }

    public long getItemId(int i) {
        return users == null ? 0 : (long) i;
    }

    /**
     * A recycled row keeps its holder in the view tag. New rows are inflated without a parent.
     */
    public View getView(int i, View convertView, ViewGroup vg) {

        NearUserHolder holder = null;
        if ( convertView == null ) {
            convertView = inflater.inflate(R.layout.nearuser_list_item, null);
            holder = new NearUserHolder(this, context, convertView);
            convertView.setTag(holder);
        } else {
            holder = (NearUserHolder) convertView.getTag();
        }

        holder.bind(i);

        return convertView;
    }
}
