package com.talnelin.heartstoneyp.widget;

import java.util.TimerTask;

/** Every second: brings the comments due in the current second on screen. */
class SecondTask extends TimerTask
{
    private final DanmakuView view;

    SecondTask(DanmakuView view)
    {
        this.view = view;
    }

    @Override
    public void run()
    {
        if (this.view.running && this.view.ready)
            this.view.handler.sendEmptyMessage(DanmakuHandler.LAYOUT);
    }
}
