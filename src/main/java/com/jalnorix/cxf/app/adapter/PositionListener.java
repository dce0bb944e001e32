/*
 * Declares a callback that receives the position of a selected item.
 */
package com.jalnorix.cxf.app.adapter;

public interface PositionListener{
    void onItemSelected(int position);
}
