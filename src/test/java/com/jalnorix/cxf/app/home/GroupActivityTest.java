/*
 * Signs in as "sakura", opens the my-groups screen and checks its boards, one pull-to-refresh
 * cycle and the Intent that opening a board starts. The sign-in helper needs an activity, so an
 * about screen is built only to carry it. pullDown feeds raw touch events to the pull-to-refresh
 * view, the way a finger would.
 */
package com.jalnorix.cxf.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalnorix.bbs.ui.ForumListActivity;
import com.jalnorix.cxf.app.AppTestSupport;
import com.valrerel.app.R;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupActivityTest {

	@BeforeClass
	public static void server() {
		AppTestSupport.start();
	}

	@Rule
	public final TestRule cleanUp = AppTestSupport.cleanUp();

	/** A signed-in user's boards, reloaded by a pull; a tap opens the board. */
	@Test
	public void myBoardsOpenOne() {
		AppTestSupport.signIn(Robolectric.buildActivity(AboutActivity.class).setup().get(), "sakura");
		GroupActivity activity = Robolectric.buildActivity(GroupActivity.class).setup().get();
		PullToRefreshListView pull = activity.findViewById(R.id.listView);
		ListView list = pull.getRefreshableView();
		// The refreshable list puts header rows before the data, so the first board sits at the
		// header count, and the wait asks for at least two board rows.
		int row = list.getHeaderViewsCount();
		assertTrue(AppTestSupport.waitFor(() -> list.getChildCount() > row + 1, 5000));
		assertEquals("我的小组", ((TextView) activity.findViewById(R.id.subtitleText)).getText().toString());
		assertEquals("星之旅人吧", ((TextView) list.getChildAt(row).findViewById(R.id.title)).getText().toString());
		assertEquals("同人创作", ((TextView) list.getChildAt(row + 1).findViewById(R.id.title)).getText().toString());

		pullDown(pull);
		// The refresh must already be running when the drag ends, and must finish within the wait.
		assertTrue(pull.isRefreshing());
		assertTrue(AppTestSupport.waitFor(() -> !pull.isRefreshing(), 5000));

		list.performItemClick(list.getChildAt(row), row, row);
		Intent board = shadowOf(activity).getNextStartedActivity();
		assertEquals(ForumListActivity.class.getName(), board.getComponent().getClassName());
		assertEquals(1, board.getIntExtra("id", 0));
	}

	private static void pullDown(View view) {
		long t = SystemClock.uptimeMillis();
		// A press at y 50, moves to 80, 90 and 600, and a release at 600, each 10 ms after the one
		// before: a 550-pixel drag downward.
		int[] ys = {50, 80, 90, 600, 600};
		for (int i = 0; i < ys.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, 100, ys[i], 0));
		}
	}
}
