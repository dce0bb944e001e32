package com.talnelin.heartstoneyp.widget;

import com.talnelin.heartstoneyp.bean.ReturnInfo;
import com.talnelin.heartstoneyp.net.DanmakuListener;

/** Hands the server's answer to a sent comment to the view's main thread. */
class ViewDanmakuListener implements DanmakuListener
{
    private final DanmakuView view;

    ViewDanmakuListener(DanmakuView view)
    {
        this.view = view;
    }

    @Override
    public void onResult(ReturnInfo info)
    {
        this.view.returnInfo = info;
        // MessageSender sets the object only when the server answered
        this.view.postAccepted = info.getObject() != null && info.getRetn() == 0;
        this.view.handler.sendEmptyMessage(DanmakuHandler.POSTED);
    }
}
