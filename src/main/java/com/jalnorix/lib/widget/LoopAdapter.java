package com.jalnorix.lib.widget;

import android.widget.BaseAdapter;

/**
 * Adapter of a ViewFlow that loops over its items. ViewFlow tells it the position that has come to
 * rest on screen.
 */
public abstract class LoopAdapter extends BaseAdapter {

	public abstract void onPositionChanged(int position);
}
