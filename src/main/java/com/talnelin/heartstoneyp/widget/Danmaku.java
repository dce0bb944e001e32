package com.talnelin.heartstoneyp.widget;

import java.util.ArrayList;
import java.util.HashMap;

/** One bullet comment: its time (s), colour, mode, size and text, and where it is on screen. */
class Danmaku
{
    int remaining;
    int x;
    int y;
    int speed;
    int width;
    final float time;
    private final int color;
    private final int mode;
    private final float size;
    private final String message;

    Danmaku(float time, int color, int mode, float size, String message)
    {
        this.time = time;
        this.color = 0xFF000000 | color;
        this.mode = mode;
        this.size = size;
        this.message = message == null ? "" : message;
    }

    float getSize()
    {
        return this.size;
    }

    String getMessage()
    {
        return this.message;
    }

    int getColor()
    {
        return this.color;
    }

    int getMode()
    {
        return this.mode;
    }

    int getRight()
    {
        return this.x + this.width;
    }

    /** Files the comment under the second it is due in. */
    void addTo(HashMap<Long, ArrayList<Danmaku>> byTime)
    {
        long second = (long) this.time;
        ArrayList<Danmaku> list = byTime.get(second);
        if (list == null)
        {
            list = new ArrayList<Danmaku>();
            byTime.put(second, list);
        }
        list.add(this);
    }
}
