package com.valrerel.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.jalnorix.cxf.app.AppTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZzShotTest {
	@BeforeClass
	public static void s() { AppTestSupport.start(); }

	static void shot(Activity a, String name) throws Exception {
		AppTestSupport.waitFor(() -> false, 2500);
		View v = a.getWindow().getDecorView();
		v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, 480, 800);
		Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		try (FileOutputStream o = new FileOutputStream("/tmp/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
	}

	@Test
	public void shots() throws Exception {
		PeopleNearActivity a = PeopleNearActivityTest.openLoaded();
		shot(a, "i10_near");
		a.findViewById(R.id.btn_map).performClick();
		LocationOverlayActivity m = Robolectric.buildActivity(LocationOverlayActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
		AppTestSupport.waitFor(() -> m.markerOverlay != null && m.markerOverlay.getAllItem().size() == 3, 5000);
		m.markerOverlay.onTap(0);
		shot(m, "i10_map");
		shot(Robolectric.buildActivity(FamilyActivity.class).setup().get(), "i10_family");
	}
}
