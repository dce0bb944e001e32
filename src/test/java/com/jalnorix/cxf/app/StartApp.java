package com.jalnorix.cxf.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (README): MainActivity under Robolectric with the stand-in backend up. It waits
 * until the first tab has loaded, prints the texts on screen and saves target/screen.png. Its name
 * matches none of the test run's patterns, so only {@code -Dtest=StartApp} runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartApp {

	@BeforeClass
	public static void server() {
		AppTestSupport.start();
	}

	@Test
	public void start() throws Exception {
		MainActivity activity = AppTestSupport.startMain();
		ListView rows = ((PullToRefreshListView) activity.findViewById(R.id.fan_list_view)).getRefreshableView();
		if (!AppTestSupport.waitWithClock(() -> rows.getChildCount() > rows.getHeaderViewsCount() + 1, 10000)) {
			System.out.println("新番速递 did not load");
		}
		AppTestSupport.waitWithClock(() -> false, 1000);
		View decor = activity.getWindow().getDecorView();
		System.out.println("--- on screen ---");
		for (String text : AppTestSupport.texts(decor)) {
			System.out.println(text);
		}
		Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(screen));
		try (OutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved target/screen.png");
	}
}
