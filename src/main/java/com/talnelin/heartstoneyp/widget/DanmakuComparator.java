package com.talnelin.heartstoneyp.widget;

import java.util.Comparator;

/** Orders the comments of one second by their time. */
class DanmakuComparator implements Comparator<Danmaku>
{
    DanmakuComparator(DanmakuView view)
    {
    }

    @Override
    public int compare(Danmaku a, Danmaku b)
    {
        return Float.compare(a.time, b.time);
    }
}
