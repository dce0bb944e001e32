/*
 * Draws scrolling and fixed comments over the video on a transparent SurfaceView. Loaded comments
 * wait in danmakuByTime, keyed by whole second; layoutDanmaku takes the current second's list and
 * puts each item on one of ten scrolling tracks or on a top or bottom list. Three timers started
 * by start run tasks built with this view, and stop cancels them and closes the worker.
 * advanceDanmaku and moveDanmaku age items by 40 per call and drop them once expired, while
 * drawFrame clears the surface and paints all three groups.
 */
package com.talnelin.heartstoneyp.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.gson.JsonObject;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talnelin.heartstoneyp.activity.PlaybackController;
import com.talnelin.heartstoneyp.activity.PlayerActivity;
import com.talnelin.heartstoneyp.api.ApiClient;
import com.talnelin.heartstoneyp.bean.ReturnInfo;
import com.talnelin.heartstoneyp.listener.DanmakuEventListener;
import com.talnelin.heartstoneyp.net.DanmakuListener;
import com.talnelin.heartstoneyp.net.DanmakuWorker;
import com.talnelin.heartstoneyp.util.ClientConfig;
import com.talnelin.heartstoneyp.util.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class DanmakuView extends SurfaceView
{
    String postMessage;
    String sentMessage;
    private String videoId;
    private String videoLength;
    private SurfaceHolder holder;
    private Paint strokePaint;
    private Paint textPaint;
    int viewWidth;
    int viewHeight;
    private float density;
    private float scale;
    boolean postAccepted = false;
    public DanmakuListener listener = new ViewDanmakuListener(this);
    String TAG;
    int colorIndex = 1;
    JsonObject params = null;
    private Timer scheduler = null;
    private TimerTask secondTask = new SecondTask(this);
    private Timer renderTimer = null;
    private TimerTask renderTask = new RenderTask(this);
    private RequestCallBack<String> responseHandler = new LoadCallback(this);
    int danmakuCount = 0;
    private TimerTask scrollTask = new ScrollTask(this);
    DanmakuEventListener eventListener = null;
    /**
     * Comments waiting to be shown, filed by whole second; layoutDanmaku reads only the entry for
     * currentTimeMs / 1000.
     */
    HashMap<Long, ArrayList<Danmaku>> danmakuByTime = new HashMap();
    /**
     * Holds ten scrolling tracks after resetTracks; layoutDanmaku reads indexes 0 to 9 directly,
     * so that setup must come first.
     */
    private ArrayList<ArrayList<Danmaku>> tracks = new ArrayList();
    private ArrayList<Danmaku> topList = new ArrayList();
    private ArrayList<Danmaku> bottomList = new ArrayList();
    /**
     * Set by setMode: above 1 the scrolling items are drawn, above 2 the fixed items as well; the
     * default 3 shows all.
     */
    private int displayLevel = 3;
    /**
     * pause and resume flip running only after start has set started; while running is false, the
     * aging and drawing loops stop before the next item.
     */
    boolean running = false;
    boolean started = false;
    boolean ready = false;
    int trackHeight;
    long currentTimeMs = 0L;
    ReturnInfo returnInfo;
    String videoUrl;
    Handler handler = new DanmakuHandler(this);
    DanmakuWorker worker;
    String postTime;
    private Timer scrollTimer;

    public DanmakuView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Text size in pixels is an item's size times scale, e.g. size 25 at density 2 draws at 50
        // px.
        this.density = context.getResources().getDisplayMetrics().density;
        this.scale = this.density;
        // A media-overlay surface sits above another SurfaceView, such as the video's, but below
        // the window, so the comments show over playback.
        if (!isInEditMode())
            setZOrderMediaOverlay(true);
        this.holder = getHolder();
        this.holder.setFormat(PixelFormat.TRANSPARENT);
        this.holder.addCallback(new SurfaceCallback(this));
        this.strokePaint = new Paint();
        this.strokePaint.setColor(Color.BLACK);
        this.strokePaint.setStrokeWidth(this.density);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.textPaint = new Paint();
    }

    // Simple string hash: h = h * 33 + c
    private static int hashString(String text)
    {
        int hash = 0;
        for (int i = 0; i < text.length(); i++)
        {
            hash = hash + (hash << 5) + text.charAt(i);
        }
        return hash;
    }

    private static String signString(String text)
    {
        // The check value is the hash of the text plus a fixed suffix, as decimal text; int
        // overflow in the hash can make it negative.
        return String.valueOf(hashString(text + "HANDSHAKE_SALT"));
    }

    /**
     * Ages each scrolling item by 40 and moves it left by its speed; k-- keeps the item after a
     * removed one from being skipped. An item starting at 6000 is aged 151 times, reaching -40,
     * and removed on the 152nd call, having moved about viewWidth plus its own width.
     */
    private void advanceDanmaku()
    {
        for (int i = 0; i < this.tracks.size() && this.running; i++)
        {
            ArrayList<Danmaku> track = this.tracks.get(i);
            if (track != null && track.size() > 0)
            {
                for (int k = 0; k < track.size() && this.running; k++)
                {
                    Danmaku item = track.get(k);
                    if (item.remaining <= -40)
                        track.remove(k--);
                    else
                    {
                        item.remaining -= 40;
                        item.x -= item.speed;
                    }
                }
            }
        }
    }

    private void drawDanmaku(Canvas canvas)
    {
        for (int i = 0; i < this.tracks.size() && this.running; i++)
        {
            ArrayList<Danmaku> track = this.tracks.get(i);
            if (track != null && track.size() > 0)
            {
                for (int k = 0; k < track.size() && this.running; k++)
                {
                    Danmaku item = track.get(k);
                    if (this.displayLevel > 1)
                    {
                        float textSize = item.getSize() * this.scale;
                        this.strokePaint.setTextSize(textSize);
                        // The black outline is drawn first and the coloured fill at the same spot
                        // over it, so the fill stays on top.
                        canvas.drawText(item.getMessage(), item.x, item.y, this.strokePaint);
                        this.textPaint.setTextSize(textSize);
                        this.textPaint.setColor(item.getColor());
                        canvas.drawText(item.getMessage(), item.x, item.y, this.textPaint);
                    }
                }
            }
        }
    }

    private void drawFixedDanmaku(Canvas canvas, ArrayList<Danmaku> list)
    {
        if (list != null && list.size() > 0)
        {
            for (int i = 0; i < list.size() && this.running; i++)
            {
                Danmaku item = list.get(i);
                if (this.displayLevel > 2)
                {
                    // Fixed items get fill only, no outline, and need displayLevel above 2.
                    this.textPaint.setTextSize(item.getSize() * this.scale);
                    this.textPaint.setColor(item.getColor());
                    canvas.drawText(item.getMessage(), item.x, item.y, this.textPaint);
                }
            }
        }
    }

    /**
     * Ages fixed items the way advanceDanmaku does but never moves them; one starting at 3000 is
     * removed on the 77th call.
     */
    private void moveDanmaku(ArrayList<Danmaku> list)
    {
        if (list != null && list.size() > 0)
        {
            for (int i = 0; i < list.size() && this.running; i++)
            {
                Danmaku item = list.get(i);
                if (item.remaining <= -40)
                    list.remove(i--);
                else
                    item.remaining -= 40;
            }
        }
    }

    private void sendBroadcast(String content, String action)
    {
        Intent intent = new Intent(action);
        intent.putExtra("content", content);
        getContext().sendBroadcast(intent);
        System.out.println("DanmakuView 976 发送广播的内容为：" + content);
    }

    private void sortByTime(ArrayList<Danmaku> list)
    {
        Collections.sort(list, new DanmakuComparator(this));
    }

    /**
     * The inner auth fields are serialized to a string and stored as the command property beside
     * action auth, so they travel as escaped text rather than a nested object. Returns null when
     * no client id is configured.
     */
    final String getHandshakeMessage()
    {
        String clientId = ClientConfig.getClientId();
        String message;
        if (clientId != null)
        {
            JsonObject auth = new JsonObject();
            auth.addProperty("client_ck", signString(clientId));
            auth.addProperty("vid", this.videoId);
            auth.addProperty("vlength", this.videoLength);
            auth.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000L));
            auth.addProperty("uname", "guest");
            auth.addProperty("client", clientId);
            JsonObject command = new JsonObject();
            command.addProperty("command", JsonUtils.toJson(auth));
            command.addProperty("action", "auth");
            message = JsonUtils.toJson(command);
        }
        else
        {
            message = null;
        }
        return message;
    }

    // Places the danmaku due in the current second on a track or a fixed list
    final void layoutDanmaku()
    {
        ArrayList<Danmaku> track = null;
        // Seconds are truncated, so any time from 12000 to 12999 ms picks the items filed under
        // 12.
        long second = this.currentTimeMs / 1000L;
        ArrayList<Danmaku> pending = this.danmakuByTime.get(second);
        if (pending != null && pending.size() > 0)
        {
            for (int i = 0; i < pending.size(); i++)
            {
                Danmaku item = pending.get(i);
                // Mode 2 is skipped; mode 3 and the default scroll on tracks, while 4 and 5 stay
                // centered in the fixed lists.
                switch (item.getMode())
                {
                    case 2:
                        break;
                    case 3:
                    {
                        item.x = this.viewWidth;
                        item.remaining = 6000;
                        // Width is estimated as size times characters times scale; speed lets the
                        // item cross viewWidth + width in about 150 steps, e.g. viewWidth 1080 and
                        // width 200 give 1280 / 150 = 8 by integer division.
                        item.width = (int) (item.getSize() * item.getMessage().length() * this.scale);
                        item.speed = (this.viewWidth + item.width) / 150;
                        int trackIndex = -1;
                        // The loop does not stop at the first usable track: it goes on while
                        // tracks are usable, so the item lands on the last usable track before the
                        // first blocked one, or on track 9 if none is blocked. If track 0 is
                        // blocked, trackIndex stays -1 and the item is not placed.
                        for (int t = 0; t < 10; t++)
                        {
                            track = this.tracks.get(t);
                            if (track.size() > 0)
                            {
                                Danmaku last = track.get(track.size() - 1);
                                if (item.x <= last.getRight())
                                    break;
                                if (item.speed <= last.speed)
                                    trackIndex = t;
                                else
                                {
                                    // Gap divided by speed difference is the steps until the new
                                    // item catches the last one; if that is no more than its steps
                                    // to cross viewWidth, they would overlap on screen. E.g. gap
                                    // 300 and speeds 10 and 8 give 150 against 1080 / 10 = 108, so
                                    // the track is usable.
                                    if ((item.x - last.getRight()) / (item.speed - last.speed) <= this.viewWidth / item.speed)
                                        break;
                                    trackIndex = t;
                                }
                            }
                            else
                                trackIndex = t;
                        }
                        // the item goes on the track it was placed on
                        if (trackIndex > -1)
                        {
                            // Mode 3 tracks count down from the top edge, e.g. track 2,
                            // trackHeight 40 and size 25 at scale 2 give baseline y = 80 + 50 =
                            // 130.
                            item.y = (int) (this.trackHeight * trackIndex + item.getSize() * this.scale);
                            this.tracks.get(trackIndex).add(item);
                        }
                        break;
                    }
                    case 4:
                    {
                        item.remaining = 3000;
                        item.width = (int) (item.getSize() * item.getMessage().length() * this.scale);
                        item.x = (this.viewWidth - item.width) / 2;
                        // Mode 4 items stack upward from the bottom edge, one trackHeight above
                        // each item still in topList.
                        item.y = this.viewHeight - (int) (this.topList.size() * this.trackHeight + item.getSize() * this.scale);
                        this.topList.add(item);
                        break;
                    }
                    case 5:
                    {
                        item.remaining = 3000;
                        item.width = (int) (item.getSize() * item.getMessage().length() * this.scale);
                        item.x = (this.viewWidth - item.width) / 2;
                        // Mode 5 items stack downward from the top edge, one trackHeight per item
                        // still in bottomList.
                        item.y = (int) (this.bottomList.size() * this.trackHeight + item.getSize() * this.scale);
                        this.bottomList.add(item);
                        break;
                    }
                    default:
                    {
                        item.x = this.viewWidth;
                        item.remaining = 6000;
                        item.width = (int) (item.getSize() * item.getMessage().length() * this.scale);
                        item.speed = (this.viewWidth + item.width) / 150;
                        int trackIndex = -1;
                        for (int t = 0; t < 10; t++)
                        {
                            track = this.tracks.get(t);
                            if (track.size() > 0)
                            {
                                Danmaku last = track.get(track.size() - 1);
                                if (item.x <= last.getRight())
                                {
                                    item.y += t * 50;
                                    break;
                                }
                                if (item.speed <= last.speed)
                                    trackIndex = t;
                                else
                                {
                                    if ((item.x - last.getRight()) / (item.speed - last.speed) <= this.viewWidth / item.speed)
                                        break;
                                    trackIndex = t;
                                }
                            }
                            else
                                trackIndex = t;
                        }
                        if (trackIndex > -1)
                        {
                            // Default tracks count up from the bottom edge and then shift 20 down,
                            // e.g. viewHeight 720, trackHeight 40, track 1 and size 25 at scale 2
                            // give y = 720 - 90 + 20 = 650.
                            int offset = (int) (this.trackHeight * trackIndex + item.getSize() * this.scale);
                            item.y = this.viewHeight - offset;
                            item.y += 20;
                            if (this.colorIndex == 5)
                                this.colorIndex = 1;
                            else
                                this.colorIndex++;
                            this.tracks.get(trackIndex).add(item);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Rebuilds exactly the ten empty tracks that layoutDanmaku's loop over indexes 0 to 9 needs,
     * and replaces both fixed lists with new empty ones.
     */
    final void resetTracks()
    {
        this.tracks.clear();
        for (int i = 0; i < 10; i++)
        {
            this.tracks.add(new ArrayList<Danmaku>());
        }
        this.bottomList = new ArrayList<Danmaku>();
        this.topList = new ArrayList<Danmaku>();
    }

    final void updateDanmaku()
    {
        advanceDanmaku();
        moveDanmaku(this.bottomList);
        moveDanmaku(this.topList);
    }

    public void clearAll()
    {
        // This leaves tracks with no entries at all, so resetTracks, as through setTiming, must
        // run before layoutDanmaku is used again.
        this.danmakuByTime.clear();
        this.tracks.clear();
        this.bottomList.clear();
        this.topList.clear();
    }

    // The video is prepared, or goes on, at position: the comment clock runs on from there
    public void onPrepare(Context context, long position)
    {
        this.currentTimeMs = position;
        resume();
    }

    public void loadDanmaku(String videoId)
    {
        this.videoId = videoId;
        // The reply goes to responseHandler; the id is put into the query without encoding.
        String url = ApiClient.buildUrl(ClientConfig.getServerUrl() + "/api/get_msg?video_id=" + videoId, new Object[0]);
        ApiClient.getInstance().get(url, null, this.responseHandler);
    }

    public boolean post(PlaybackController playbackController, String message)
    {
        System.out.println("进入DanmakuView的post方法 paramString 为：" + message);
        // The text, the time in fractional seconds (12345 ms gives 12.345) and the video URL are
        // left in fields for PostThread on a new thread; postAccepted is read right away, without
        // waiting for that thread.
        this.postMessage = message;
        this.sentMessage = message;
        this.postTime = String.valueOf(this.currentTimeMs / 1000.0F);
        this.videoUrl = PlayerActivity.videoUrl;
        new PostThread(this).start();
        return this.postAccepted;
    }

    public void drawFrame()
    {
        // Nothing is drawn while the view is not visible; each frame first clears the whole
        // surface to transparent, so moved items leave no trail, then paints scrolling items and
        // the fixed lists over them.
        if (getVisibility() == View.VISIBLE && this.holder != null)
        {
            Canvas canvas = this.holder.lockCanvas();
            if (canvas != null)
            {
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                drawDanmaku(canvas);
                drawFixedDanmaku(canvas, this.bottomList);
                drawFixedDanmaku(canvas, this.topList);
            }
            if ((canvas != null) && (this.holder != null))
                this.holder.unlockCanvasAndPost(canvas);
        }
    }

    public void hide()
    {
        setVisibility(View.GONE);
    }

    public void pause()
    {
        if (this.started)
            this.running = false;
    }

    public void resume()
    {
        if (this.started)
            this.running = true;
    }

    public void show()
    {
        setVisibility(View.VISIBLE);
    }

    public void start()
    {
        // Timers fire every 1000, 40 and 25 ms from now. The three tasks are fields created once
        // with the view, and java.util.Timer accepts a TimerTask only once, so a second start on
        // the same view throws IllegalStateException, even after stop.
        this.started = true;
        this.scheduler = new Timer();
        this.scheduler.schedule(this.secondTask, 0L, 1000L);
        this.renderTimer = new Timer();
        this.renderTimer.schedule(this.renderTask, 0L, 40L);
        this.scrollTimer = new Timer();
        this.scrollTimer.schedule(this.scrollTask, 0L, 25L);
    }

    public int getCount()
    {
        return this.danmakuCount;
    }

    public void stop()
    {
        this.started = false;
        this.running = false;
        if (this.scheduler != null)
            this.scheduler.cancel();
        if (this.renderTimer != null)
            this.renderTimer.cancel();
        if (this.scrollTimer != null)
            this.scrollTimer.cancel();
        if (this.worker != null)
            this.worker.close();
    }

    public void setMode(int mode)
    {
        this.displayLevel = mode;
    }

    public void setOnDanmakuEvent(DanmakuEventListener eventListener)
    {
        this.eventListener = eventListener;
    }

    public void setTiming(long timeMs)
    {
        // Moves the clock and empties the on-screen tracks and fixed lists, while danmakuByTime is
        // kept so later seconds still find their items.
        this.currentTimeMs = timeMs;
        resetTracks();
    }
}
