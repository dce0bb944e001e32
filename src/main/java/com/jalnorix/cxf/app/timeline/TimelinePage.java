/*
 * Builds a week view of seven rows, Monday to Sunday, each a day icon above a grid of that day's
 * timeline entries. init finds the views inside the rootView that createView inflated, shows the
 * loading dialog and calls loadData. loadData shows a non-null repository result at once;
 * otherwise it dismisses the dialog and the data can still arrive through TimelineCallback.
 * showTimeLine marks today's row and queues TimelineHandler to scroll to it. The page shares the
 * package-private fields context, scrollView and selectedDayView with its handler and listeners.
 */
package com.jalnorix.cxf.app.timeline;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.valrerel.app.widget.MyGridView;
import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.widget.EmptyDataLayout;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.bbs.widget.MyTabPage;
import com.jalnorix.bbs.widget.TabContent;
import com.jalnorix.cxf.app.R;
import com.jalnorix.cxf.app.entity.TimeLineInfo;
import com.jalnorix.cxf.app.entity.TimeLineListJson;
import com.jalnorix.cxf.app.request.TimeLineRepository;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 时间轴页面
 * 
 */
public class TimelinePage extends TabContent {

	/**
	 * Target of the delayed scroll in showTimeLine; read only after init has assigned it.
	 */
	ScrollView scrollView;
	LinearLayout weekContainer;
	Context context;
	/**
	 * Holds what getTimeLine returned directly, which is null when nothing came back
	 * synchronously.
	 */
	TimeLineListJson timeLineData;



    private EmptyDataLayout emptyLayout;

	/**
	 * The context is kept for inflating rows, building adapters and showing the loading dialog.
	 */
	public TimelinePage(MyTabPage tabHost, final Context context) {
		super(tabHost, context);
		this.context = context;
	}

    /**
     * Today in Monday-first numbering, 1 for Monday through 7 for Sunday, matching the loop index
     * in showTimeLine.
     */
    private int todayIndex = 0;
    /**
     * The row built for today, read by TimelineHandler as the scroll target.
     */
    View selectedDayView;


    /**
     * 时间轴命令获取返回
     */
    ResponseCallback<TimeLineListJson> dataCallback = new TimelineCallback(this);

    Handler handler = new TimelineHandler(this);

    /**
     * 显示所有时间轴数据
     */
    void showTimeLine(TimeLineListJson response){

        // Calendar numbers Sunday as 1 through Saturday as 7; the branch below shifts this to
        // Monday 1 through Sunday 7. Example: Sunday gives 1 and becomes 7, Wednesday gives 4 and
        // becomes 3.
        todayIndex = weekdayOf(new Date());
        if(todayIndex==1){
            todayIndex=7;
        } else {
            --todayIndex;
        }

        if(response!=null){
            // Clearing first keeps a reload from adding a second week below the rows already
            // shown.
            weekContainer.removeAllViews();
        }

        // i runs 1 to 7 for Monday to Sunday, choosing that day's icon and that day's list from
        // the response.
        for (int i = 1; i <= 7; i++) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.shjb_view_item, null);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);
            MyGridView gridView = (MyGridView) itemView.findViewById(R.id.gridView);

            List<TimeLineInfo> list = new ArrayList<TimeLineInfo>();
            switch (i) {
                case 1:
                    imageView.setImageResource(R.drawable.selector_shjb_mon);
                    list = response.mon;
                    break;
                case 2:
                    imageView.setImageResource(R.drawable.selector_shjb_tue);
                    list = response.tue;
                    break;
                case 3:
                    imageView.setImageResource(R.drawable.selector_shjb_wed);
                    list = response.wed;
                    break;
                case 4:
                    imageView.setImageResource(R.drawable.selector_shjb_thu);
                    list = response.thu;
                    break;
                case 5:
                    imageView.setImageResource(R.drawable.selector_shjb_fri);
                    list = response.fri;
                    break;
                case 6:
                    imageView.setImageResource(R.drawable.selector_shjb_sat);
                    list = response.sat;
                    break;
                case 7:
                    imageView.setImageResource(R.drawable.selector_shjb_sun);
                    list = response.sun;
                    break;
            }
            gridView.setHaveScrollbar(false);
            // Each day gets its own adapter over its own list, while every grid shares the same
            // click handling.
            gridView.setAdapter(new TimelineAdapter(context, list));
            gridView.setOnItemClickListener(new ItemClickListener(this));
            // weekdayOf returns 1 to 7 and the shift keeps that range, so exactly one row is
            // marked and stored as the scroll target.
            if (todayIndex == i) {
                imageView.setSelected(true);
                selectedDayView = itemView;
            }
            weekContainer.addView(itemView);

        }

        // 滚动到今天的位置
        // The pause lets the container lay out the rows just added, so getTop() gives today's real
        // offset rather than 0. The scroll runs in TimelineHandler on the UI thread.
        handler.removeMessages(0);
        // Pending messages with what 0 are removed first, so loads repeated within 200 ms leave a
        // single scroll queued.
        handler.sendEmptyMessageDelayed(0, 200);

        // Data is now on screen, so the empty layout is hidden and the dialog shown by init or by
        // a retry is closed.
        emptyLayout.setVisibility(View.GONE);
        LoadingDialog.dismiss();
    }

    /**
     * 加载时间轴数据
     */
    final void loadData() {
        TimeLineRepository repository = new TimeLineRepository(context);
        // The repository gets dataCallback for the asynchronous path and may also return data at
        // once; a non-null return is drawn immediately.
        timeLineData = repository.getTimeLine(dataCallback);
        if (timeLineData != null) {
            showTimeLine(timeLineData);
        }else{
            LoadingDialog.dismiss();
        }
    }


	@Override
	public View createView(LayoutInflater inflater) {
		// init looks up every view through rootView, so this must run first.
		rootView = inflater.inflate(R.layout.home_shjb_view, null);
		return rootView;
	}

	@Override
	public void init() {
        // The empty layout doubles as the retry button through RetryClickListener.
        emptyLayout = (EmptyDataLayout) rootView.findViewById(R.id.emptylayout);
        emptyLayout.setMessage("暂无数据");
        emptyLayout.setOnClickListener(new RetryClickListener(this));

		// These must be assigned before loadData, since showTimeLine writes into weekContainer and
		// the queued scroll uses scrollView.
		scrollView = (ScrollView) rootView.findViewById(R.id.scrollview);
		weekContainer = (LinearLayout) rootView.findViewById(R.id.weekContainer);
		LoadingDialog.show(context,true);
		loadData();
	}



	/**
	 * Returns Calendar.DAY_OF_WEEK for the date in the default time zone, Sunday 1 to Saturday 7,
	 * with 1 as the fallback for any value outside that range.
	 */
	public static int weekdayOf(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		int week = calendar.get(Calendar.DAY_OF_WEEK);
		if (week >= 1 && week <= 7) {
			return week;
		}
		return 1;
	}


}
