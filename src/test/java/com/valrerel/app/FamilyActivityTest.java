/*
 * Drives the family list screen under Robolectric once MainApp has loaded its families from the
 * chat-room data. The rows helper walks the list container's children once. It collects heading
 * texts and row titles in screen order and returns only the rows, so one pass serves both the
 * order check and the click checks. One case clicks each link view of the first row, then the row
 * itself, and reads the data of each started intent. The other case checks that the last row hides
 * its icons and starts nothing.
 */
package com.valrerel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnorix.cxf.app.AppTestSupport;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Families, started by a plain Intent, as the main menu starts it. */
@RunWith(RobolectricTestRunner.class)
public class FamilyActivityTest {

	@Rule
	public final TestRule cleanUp = AppTestSupport.cleanUp();

	@BeforeClass
	public static void startServer() {
		AppTestSupport.start();
	}

	/** The families come with the chat room that MainApp fetches at start. */
	private FamilyActivity open() {
		// The wait allows up to ten seconds for the families list to fill, because the screen
		// reads that list when it is set up. A timeout fails here rather than later as a wrong
		// text list.
		assertTrue(AppTestSupport.waitFor(() -> !MainApp.getInstance().families.isEmpty(), 10000));
		// setup() drives create, start and resume, so views are laid out and click listeners are
		// attached before the test touches them.
		return Robolectric.buildActivity(FamilyActivity.class, new Intent()).setup().get();
	}

	/** Headings and row titles, top to bottom; rows are found by their title view. */
	private static List<View> rows(FamilyActivity a, List<String> texts) {
		ViewGroup list = a.findViewById(R.id.family_view);
		List<View> rows = new ArrayList<View>();
		// A child with a title view is a row. A child without one that is a plain TextView counts
		// as a heading. Any other child is skipped, so the text list and the row list can differ
		// in length.
		for (int i = 0; i < list.getChildCount(); i++) {
			View v = list.getChildAt(i);
			TextView title = v.findViewById(R.id.family_item_title);
			if (title != null) {
				rows.add(v);
				texts.add(title.getText().toString());
			} else if (v instanceof TextView) {
				texts.add(((TextView) v).getText().toString());
			}
		}
		return rows;
	}

	@Test
	public void familiesAndTheirRowsOpenTheirLinks() {
		FamilyActivity a = open();
		List<String> texts = new ArrayList<String>();
		// The call fills texts as a side effect. get(0) is the first row, not the first heading.
		View first = rows(a, texts).get(0);
		// the family without rows keeps its heading, and the families after it follow
		assertEquals("[推荐家族, 星空观测团, 料理研究会, 筹备中的家族, 新晋家族, 机甲维修厂, 同人绘本社]", texts.toString());

		first.findViewById(R.id.family_item_weibo).performClick();
		// getNextStartedActivity removes the intent from the shadow's queue, so each assertion
		// sees only the intent of the click just before it.
		assertEquals("http://www.portal.example/weibo/star", shadowOf(a).getNextStartedActivity().getDataString());
		first.findViewById(R.id.family_item_weixin).performClick();
		assertEquals("http://www.portal.example/weixin/star", shadowOf(a).getNextStartedActivity().getDataString());
		first.findViewById(R.id.family_item_site).performClick();
		assertEquals("http://www.portal.example/star", shadowOf(a).getNextStartedActivity().getDataString());
		first.performClick();
		assertEquals("http://www.portal.example/app/star", shadowOf(a).getNextStartedActivity().getDataString());

		a.findViewById(R.id.family_back).performClick();
		// isFinishing turns true once finish() has been called, so the back handler is checked
		// without tearing the activity down.
		assertTrue(a.isFinishing());
	}

	@Test
	public void rowWithEmptyLinksShowsNoIconsAndOpensNothing() {
		FamilyActivity a = open();
		List<View> rows = rows(a, new ArrayList<String>());
		// This relies on the row with empty links being the last row the helper collects.
		View empty = rows.get(rows.size() - 1);
		for (int id : new int[]{R.id.family_item_weibo, R.id.family_item_weixin, R.id.family_item_site, R.id.family_item_app}) {
			// isShown is false if the view or any ancestor is not VISIBLE, so the check passes
			// whether the icons are INVISIBLE or GONE.
			assertFalse(empty.findViewById(id).isShown());
		}
		empty.performClick();
		// A null result means the row click started no activity at all.
		assertNull(shadowOf(a).getNextStartedActivity());
	}
}
