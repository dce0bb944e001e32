package com.talnelin.heartstoneyp.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Runs the view's timer ticks and the answer to a sent comment on the main thread. */
class DanmakuHandler extends Handler
{
    static final int RENDER = 1;
    static final int LAYOUT = 2;
    static final int POSTED = 3;
    private final DanmakuView view;
    private long lastSecond = -1;

    DanmakuHandler(DanmakuView view)
    {
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case RENDER:
                this.view.updateDanmaku();
                this.view.drawFrame();
                break;
            case LAYOUT:
                // each second's comments are laid out once, however the timers drift
                long second = this.view.currentTimeMs / 1000L;
                if (second != this.lastSecond)
                {
                    this.lastSecond = second;
                    this.view.layoutDanmaku();
                }
                break;
            case POSTED:
                if (this.view.postAccepted)
                {
                    // the sent comment scrolls by in the next second
                    new Danmaku(this.view.currentTimeMs / 1000L + 1, 0xFFFFFF, 1, 25, this.view.sentMessage).addTo(this.view.danmakuByTime);
                    this.view.danmakuCount++;
                }
                if (this.view.eventListener != null)
                    this.view.eventListener.onDanmakuSent(this.view.returnInfo);
                break;
        }
    }
}
