/*
 * Caches a group header's name text view, kept as the row tag.
 */
package com.jalnorix.cxf.app.hobby;

import android.widget.TextView;

class GroupViewHolder {
    TextView nameView;
    final HobbyGroupAdapter owner;

    GroupViewHolder(HobbyGroupAdapter owner) {
        this.owner = owner;
    }
}
