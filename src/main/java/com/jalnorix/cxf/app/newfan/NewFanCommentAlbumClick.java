/*
 * Grid click handler for the comment screen's images. Only the item with id -200 opens the album
 * picker; clicks on any other item do nothing. Before the picker opens, the current images are
 * copied into selectedImages.
 */
package com.jalnorix.cxf.app.newfan;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalnorix.bbs.db.entity.ImageInfo;
import com.jalnorix.bbs.ui.AlbumListActivity;
import com.jalnorix.bbs.util.AppHelper;

class NewFanCommentAlbumClick implements AdapterView.OnItemClickListener {

    private final NewFanCommentActivity activity;

    NewFanCommentAlbumClick(NewFanCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImageInfo info = (ImageInfo) activity.imageGrid.getItemAtPosition(position);
        AppHelper.log("点击item:id:" + info.Id);
        // the item with id -200 opens the album picker
        if (info.Id == -200) {
            // The add item is removed before the images are copied. Clearing first and then
            // calling addAll makes selectedImages mirror the grid instead of growing with each
            // click.
            activity.imageAdapter.removeAddItem();
            activity.selectedImages.clear();
            activity.selectedImages.addAll(activity.imageAdapter.getImages());

            Intent intent = new Intent(activity.context, AlbumListActivity.class);
            // The result comes back under photoRequestCode, which the result handler checks for.
            activity.startActivityForResult(intent, activity.photoRequestCode);
        }
    }

}
