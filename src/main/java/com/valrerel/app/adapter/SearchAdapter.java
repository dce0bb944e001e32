/*
 * List adapter over SearchResults. It inflates search_item rows, each backed by a SearchHolder
 * that is stored in the view tag and rebound on every getView. A null results object shows as an
 * empty list. The intent field is shared with the holders, which create it and reuse it.
 */
package com.valrerel.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valrerel.app.R;
import com.valrerel.app.core.SearchResults;

public class SearchAdapter extends BaseAdapter {

	SearchResults data;
	
	private Context context = null;
	private LayoutInflater inflater;

	Intent intent;
	
	public SearchAdapter(Context context, SearchResults data)
	{
		super();
		this.context = context;
		this.data = data;
		inflater = LayoutInflater.from(context);
	}

	@Override
    public int getCount()
    {
	    return data == null ? 0 : data.size();
    }

	@Override
    public Object getItem(int position)
    {
	    return data == null ? null : data.getItem(position);
    }

	@Override
    public long getItemId(int position)
    {
	    return data == null ? 0 : (long) position;
    }

	@Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
	    SearchHolder holder = null;
	    // Only a fresh view gets a new holder; a recycled view reuses the holder in its tag, which
	    // bind repoints at the new position.
	    if ( convertView == null ) {
	    	convertView = inflater.inflate(R.layout.search_item, null);
	    	holder = new SearchHolder(this, context, convertView);
	    	convertView.setTag(holder);
	    } else {
	    	holder = (SearchHolder) convertView.getTag();
	    }
		
	    holder.bind(position);
	    
		return convertView;
    }

}
