/*
 * Caches a group row's grid view, stored as that row's tag.
 */
package com.jalnorix.cxf.app.hobby;

import android.widget.GridView;

class GroupGridHolder {
    GridView gridView;
    final HobbyGroupAdapter adapter;

    GroupGridHolder(HobbyGroupAdapter adapter) {
        this.adapter = adapter;
    }
}
