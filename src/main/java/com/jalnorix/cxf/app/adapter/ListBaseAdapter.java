/*
 * Base class for list adapters backed directly by a caller's List. Subclasses supply getView,
 * while count, item and id all come from that list.
 */
package com.jalnorix.cxf.app.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class ListBaseAdapter<T> extends BaseAdapter {
    /**
     * Held by reference, not copied. It must be non-null whenever the list view asks for a count
     * or an item.
     */
    public List<T> items;
    public Context context;

    public ListBaseAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
