/*
 * Reaches the nearby-users map the way the user does. It loads the people-nearby list, clicks its
 * map button and builds the map from the intent that click started. Once the marker overlay holds
 * three items, one case taps a marker found by its title and follows the popup to the user center
 * intent. The other case steps the mode button through its three labels and closes the map.
 */
package com.valrerel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.baidu.mapapi.map.OverlayItem;
import com.jalnorix.cxf.app.AppTestSupport;
import com.valrerel.app.center.UserCenterActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The map of nearby users, opened by the people-nearby list's map button. */
@RunWith(RobolectricTestRunner.class)
public class LocationOverlayActivityTest {

	@BeforeClass
	public static void startServer() {
		AppTestSupport.start();
	}

	@Rule
	public final TestRule cleanUp = AppTestSupport.cleanUp();

	/** The map with its three markers, after the first fix. */
	private static LocationOverlayActivity open() {
		PeopleNearActivity list = PeopleNearActivityTest.openLoaded();
		list.findViewById(R.id.btn_map).performClick();
		Intent intent = shadowOf(list).getNextStartedActivity();
		// The target class is checked before building, so a wrong intent fails here rather than as
		// a setup error.
		assertEquals(LocationOverlayActivity.class.getName(), intent.getComponent().getClassName());
		LocationOverlayActivity a = Robolectric.buildActivity(LocationOverlayActivity.class, intent).setup().get();
		// markerOverlay may still be null while positioning runs, so the null test comes first and
		// the size check cannot throw.
		assertTrue(AppTestSupport.waitFor(() -> a.markerOverlay != null && a.markerOverlay.getAllItem().size() == 3, 10000));
		return a;
	}

	@Test
	public void markerPopupOpensThatUsersCenter() {
		LocationOverlayActivity a = open();
		List<OverlayItem> items = a.markerOverlay.getAllItem();
		// The index stays -1 if no marker has that title. It is looked up because the marker order
		// is not asserted.
		int tapped = -1;
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).getTitle().equals("怪盗K")) tapped = i;
		}
		a.markerOverlay.onTap(tapped);
		assertEquals("怪盗K", a.popupText.getText().toString());
		// The distance is shown as whole metres with a space before the unit.
		assertTrue(a.popRight.getText().toString().matches("\\d+ 米"));

		// The popup click goes through a new listener bound to the activity, with index 0, rather
		// than through the map view.
		new LocationPopupClickListener(a).onClickedPopup(0);
		Intent center = shadowOf(a).getNextStartedActivity();
		assertEquals(UserCenterActivity.class.getName(), center.getComponent().getClassName());
		// The user center reads url_type -1 and the redirect url. The url carries the tapped
		// user's id, 3.
		assertEquals(-1, center.getIntExtra("url_type", 0));
		assertEquals("http://acg.gamesite.example/User/Center?user=3", center.getStringExtra("redirect_url"));
	}

	@Test
	public void modeButtonCyclesAndBackCloses() {
		LocationOverlayActivity a = open();
		Button mode = a.findViewById(R.id.button1);
		assertEquals("跟随", mode.getText().toString());
		mode.performClick();
		assertEquals("罗盘", mode.getText().toString());
		mode.performClick();
		assertEquals("定位", mode.getText().toString());
		mode.performClick();
		// The third click shows this toast and starts locating again. The label returns to the
		// first one asynchronously, hence the wait instead of an immediate check.
		assertEquals("正在定位……", ShadowToast.getTextOfLatestToast());
		assertTrue(AppTestSupport.waitFor(() -> "跟随".equals(mode.getText().toString()), 5000));

		a.findViewById(R.id.map_back).performClick();
		assertTrue(a.isFinishing());
	}
}
