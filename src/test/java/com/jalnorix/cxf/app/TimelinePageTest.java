/*
 * Drives the timetable tab of the main screen against the stub server that the class starts once,
 * opening the tab by tapping its label and then reading the week container that openTimeline
 * returns. The rows appear only after the week has loaded, so each test first waits for seven
 * children before it reads them. The empty-week test sets the stub server's DOWN property before
 * opening the tab and clears it before its retry tap, so the first load fails and the second
 * succeeds.
 */
package com.jalnorix.cxf.app;

import static com.jalnorix.cxf.app.AppTestSupport.startMain;
import static com.jalnorix.cxf.app.AppTestSupport.tap;
import static com.jalnorix.cxf.app.AppTestSupport.texts;
import static com.jalnorix.cxf.app.AppTestSupport.waitWithClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.jalnorix.cxf.app.newfan.NewFanDetailActivity;
import com.jalnorix.cxf.app.timeline.TimelinePage;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import stub.server.StubServer;

/** 时间表: the week's rows, today's row, an entry opening its series, the empty week's retry. */
@RunWith(RobolectricTestRunner.class)
public class TimelinePageTest {

	@BeforeClass
	public static void server() {
		AppTestSupport.start();
	}

	@Rule
	public final TestRule cleanUp = AppTestSupport.cleanUp();

	@Test
	public void weekShowsSevenDaysWithTodaySelected() {
		LinearLayout week = openTimeline();
		assertTrue(waitWithClock(() -> week.getChildCount() == 7, 5000));
		// Monday's row holds Monday's series; today's day picture is the selected one
		assertTrue(texts(week.getChildAt(0)).contains("星之旅人"));
		// weekdayOf's value is shifted onto the row index, with Monday on row 0: a value of 2
		// gives (2 + 5) % 7 = 0, and a value of 1 gives 6, the last row.
		int today = (TimelinePage.weekdayOf(new Date()) + 5) % 7;
		for (int i = 0; i < 7; i++) {
			// Only today's row may carry the selected picture; every other row must report that it
			// is not selected.
			assertEquals(i == today, week.getChildAt(i).findViewById(R.id.imageView).isSelected());
		}
	}

	@Test
	public void tappingAnEntryOpensItsSeries() {
		LinearLayout week = openTimeline();
		assertTrue(waitWithClock(() -> week.getChildCount() == 7, 5000));
		GridView tuesday = (GridView) week.getChildAt(1).findViewById(R.id.gridView);
		// Row 1 is Tuesday; a click on its first grid cell must start the series detail with that
		// entry's title, bbsid and url.
		tuesday.performItemClick(tuesday.getChildAt(0), 0, 0);
		Intent started = shadowOf((MainActivity) week.getContext()).getNextStartedActivity();
		assertEquals(NewFanDetailActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("机甲少女", started.getStringExtra("title"));
		assertEquals(9002, started.getIntExtra("bbsid", 0));
		assertEquals("http://api.animeportal.example/?c=acg&a=detail&id=9002", started.getStringExtra("url"));
	}

	@Test
	public void anEmptyWeekRetriesOnATap() {
		System.setProperty(StubServer.DOWN, "1");
		LinearLayout week = openTimeline();
		View empty = week.getRootView().findViewById(R.id.emptylayout);
		// Its condition never holds, so the call only lets the failed load run for its whole limit
		// before the empty view is checked.
		waitWithClock(() -> false, 1000);
		assertTrue(empty.isShown());
		assertTrue(texts(empty).contains("暂无数据"));
		assertEquals(0, week.getChildCount());
		System.clearProperty(StubServer.DOWN);
		empty.performClick();
		assertTrue(waitWithClock(() -> week.getChildCount() == 7, 5000));
		assertFalse(empty.isShown());
	}

	private static LinearLayout openTimeline() {
		MainActivity activity = startMain();
		tap(activity.getWindow().getDecorView(), "时间表");
		return (LinearLayout) activity.findViewById(R.id.weekContainer);
	}
}
