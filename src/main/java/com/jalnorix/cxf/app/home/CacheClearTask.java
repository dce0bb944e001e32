/*
 * Clears the app's cached data off the main thread: doInBackground empties the cache helper's
 * stores and deletes the files under the private files directory and under CacheUtil.cachePath,
 * and onPostExecute then resets the owner's size label.
 */
package com.jalnorix.cxf.app.home;

import android.os.AsyncTask;
import android.view.View;

import com.valrerel.app.util.CacheUtil;

import java.io.File;

/**
 * Task to clear local cache
 */
class CacheClearTask extends AsyncTask<Void, Void, Void> {
    final UserPanel owner;

    CacheClearTask(UserPanel owner) {
        this.owner = owner;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Void doInBackground(Void... params) {
        File privateCache = owner.context.getFilesDir();
        File publicCache = new File(CacheUtil.cachePath);
        CacheUtil.clearCache();
        CacheUtil.clearData();
        CacheUtil.deleteFiles(new File[]{privateCache, publicCache}, "");
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Runs on the UI thread after the deletion, so the label reads 0KB only once the files are
        // gone.
        owner.cacheSizeText.setText("0KB");
        owner.cacheSizeText.setVisibility(View.VISIBLE);
    }
}
