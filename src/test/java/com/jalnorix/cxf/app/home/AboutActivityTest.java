/*
 * Builds the about screen on its own, without the main screen, and checks its heading text and
 * that only its back arrow closes it.
 */
package com.jalnorix.cxf.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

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
public class AboutActivityTest {

	@Rule
	public final TestRule cleanUp = AppTestSupport.cleanUp();

	@BeforeClass
	public static void server() {
		AppTestSupport.start();
	}

	/** The about screen shows its rows; the back arrow closes it. */
	@Test
	public void showsRowsAndGoesBack() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertEquals("关于我们", ((TextView) about.findViewById(R.id.about_version_aboutus)).getText().toString());
		about.findViewById(R.id.about_version_tt).performClick();
		// The version row's click must leave the screen open, unlike the back arrow below.
		assertTrue(!about.isFinishing());
		about.findViewById(R.id.back).performClick();
		assertTrue(about.isFinishing());
	}
}
