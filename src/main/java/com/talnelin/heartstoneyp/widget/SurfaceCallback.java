/*
 * Stores the drawing surface's size on the view each time it changes, together with a track height
 * of 32 density-independent pixels; surface creation and destruction need no action.
 */
package com.talnelin.heartstoneyp.widget;

import android.view.SurfaceHolder;

/** Takes the surface's size for the comments' placement. */
class SurfaceCallback implements SurfaceHolder.Callback
{
    private final DanmakuView view;

    SurfaceCallback(DanmakuView view)
    {
        this.view = view;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        this.view.viewWidth = width;
        this.view.viewHeight = height;
        // The value is converted to pixels and truncated: at density 1.5 this gives 48, and at
        // density 2 it gives 64.
        this.view.trackHeight = (int) (32 * this.view.getResources().getDisplayMetrics().density);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
    }
}
