package com.talnelin.heartstoneyp.widget;

import java.util.TimerTask;

/** Every 40 ms: moves the comments on screen and draws them. */
class RenderTask extends TimerTask
{
    private final DanmakuView view;

    RenderTask(DanmakuView view)
    {
        this.view = view;
    }

    @Override
    public void run()
    {
        if (this.view.running && !this.view.handler.hasMessages(DanmakuHandler.RENDER))
            this.view.handler.sendEmptyMessage(DanmakuHandler.RENDER);
    }
}
