/*
 * Opens the gift pack screen with an int LIBAO_ID, as a banner slide does, waits for its details,
 * and then claims a code. While signed out, the claim button opens the login screen. Once signed
 * in, the claim shows a code and the remaining count drops by one.
 */
package com.jalnorix.bbs.ui.libao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.cxf.app.AppTestSupport;
import com.valrerel.app.center.UserCenterActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The gift pack screen, opened the way a banner slide (Sub ka, Type activity) opens it. */
@RunWith(RobolectricTestRunner.class)
public class LiBaoInfoTest {

	@BeforeClass
	public static void server() {
		AppTestSupport.start();
	}

	@Rule
	public final TestRule cleanUp = AppTestSupport.cleanUp();

	@Test
	public void bannerOpensPackAndSignedInUserClaimsACode() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiBaoInfoActivity.class).putExtra("LIBAO_ID", 1);
		LiBaoInfoActivity a = Robolectric.buildActivity(LiBaoInfoActivity.class, intent).setup().get();
		TextView remain = (TextView) a.findViewById(R.id.tv_libao_remain);
		// A non-empty remaining count marks the pack's load as answered.
		assertTrue(AppTestSupport.waitFor(() -> remain.getText().length() > 0, 5000));
		assertEquals("新人礼包", ((TextView) a.findViewById(R.id.tv_libao_name)).getText().toString());
		// Keeps only the number from a text of the form 剩余：N/3, so 剩余：2/3 gives 2; any other form
		// makes parseInt throw.
		int left = Integer.parseInt(remain.getText().toString().replaceAll("剩余：(\\d+)/3", "$1"));

		a.findViewById(R.id.btn_libao_get).performClick();
		assertEquals(UserCenterActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		AppTestSupport.signIn(a, "ren");
		a.findViewById(R.id.btn_libao_get).performClick();
		TextView code = (TextView) a.findViewById(R.id.tv_libao_code);
		assertTrue(AppTestSupport.waitFor(code::isShown, 5000));
		// Only the prefix is checked, so the rest of the code is not pinned down.
		assertTrue(code.getText().toString().startsWith("兑换码：XRLB-7K2M-"));
		assertEquals("剩余：" + (left - 1) + "/3", remain.getText().toString());
	}
}
