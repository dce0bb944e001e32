package com.talnelin.heartstoneyp.widget;

import java.util.TimerTask;

/** Every 25 ms: the comments' clock moves on while they run. */
class ScrollTask extends TimerTask
{
    private final DanmakuView view;

    ScrollTask(DanmakuView view)
    {
        this.view = view;
    }

    @Override
    public void run()
    {
        if (this.view.running)
            this.view.currentTimeMs += 25L;
    }
}
