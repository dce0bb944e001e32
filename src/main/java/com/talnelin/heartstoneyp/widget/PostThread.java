/*
 * Sends the view's postMessage, postTime and videoUrl to the server's post_msg endpoint, blocking
 * this thread inside DanmakuWorker.send. The worker is stored on the view before sending, so the
 * view can close it and drop a late answer.
 */
package com.talnelin.heartstoneyp.widget;

import com.talnelin.heartstoneyp.net.DanmakuWorker;
import com.talnelin.heartstoneyp.util.ClientConfig;

import java.util.HashMap;

/** Sends the comment the view was given, at its time, for its video. */
class PostThread extends Thread
{
    private final DanmakuView view;

    PostThread(DanmakuView view)
    {
        this.view = view;
    }

    @Override
    public void run()
    {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("msg", this.view.postMessage);
        params.put("time", this.view.postTime);
        params.put("video_id", this.view.videoUrl);
        DanmakuWorker worker = new DanmakuWorker(this.view.listener);
        this.view.worker = worker;
        worker.send(ClientConfig.getServerUrl() + "/api/post_msg", params);
    }
}
