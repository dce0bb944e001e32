/*
 * On a successful load, replaces the view's comment map with the parsed comments, filed by whole
 * second and sorted by time within each second. It then marks the view ready, so the second timer
 * can start laying them out. A failure only logs, leaving the earlier comments and readiness as
 * they were.
 */
package com.talnelin.heartstoneyp.widget;

import android.util.Log;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talnelin.heartstoneyp.bean.CompactDanmaku;
import com.talnelin.heartstoneyp.util.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;

/** Files the loaded comments by second and lets them run. */
class LoadCallback extends RequestCallBack<String>
{
    private final DanmakuView view;

    LoadCallback(DanmakuView view)
    {
        this.view = view;
    }

    @Override
    public void onSuccess(String result)
    {
        this.view.danmakuByTime.clear();
        int count = 0;
        for (CompactDanmaku data : JsonUtils.parseMessages(result))
        {
            // c is "time,color,mode,size"
            String[] c = data.getC().split(",");
            try
            {
                // For example, c "12.5,16777215,1,25" is filed under second 12; a comment whose
                // numbers fail to parse is skipped.
                new Danmaku(Float.parseFloat(c[0]), Integer.parseInt(c[1]), Integer.parseInt(c[2]), Float.parseFloat(c[3]), data.getM())
                        .addTo(this.view.danmakuByTime);
                count++;
            }
            catch (NumberFormatException e)
            {
                Log.w("DanmakuView", "bad comment " + data.getC());
            }
        }
        for (ArrayList<Danmaku> list : this.view.danmakuByTime.values())
            Collections.sort(list, new DanmakuComparator(this.view));
        // Counts only the comments that parsed.
        this.view.danmakuCount = count;
        this.view.ready = true;
    }

    @Override
    public void onFailure(Throwable error, String msg)
    {
        Log.w("DanmakuView", "loading the comments failed: " + msg);
    }
}
