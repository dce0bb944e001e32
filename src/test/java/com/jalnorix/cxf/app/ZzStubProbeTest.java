package com.jalnorix.cxf.app;

import static org.junit.Assert.*;

import android.os.Handler;
import android.os.Looper;
import com.jalnorix.lib.util.HttpHelper;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZzStubProbeTest {
	@Test
	public void probe() throws Exception {
		AppTestSupport.start();
		AppTestSupport.start();
		AtomicReference<String> got = new AtomicReference<>();
		Handler main = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			byte[] b = new HttpHelper().get("http://api.animeportal.example/?c=Nzs&a=getlist&list=&mag=1&img=1&summary=&helper=动漫资讯&tag=&lastid=0&lasttime=0&limit=20&dk=null&ak=null");
			main.post(() -> got.set(b == null ? "null" : new String(b, java.nio.charset.StandardCharsets.UTF_8)));
		}).start();
		assertTrue(AppTestSupport.waitFor(() -> got.get() != null, 5000));
		System.out.println("PROBE " + got.get().substring(0, 120));
		assertTrue(got.get().contains("\"count\":22"));
		byte[] png = new HttpHelper("http://media.example/series/9001.png").get();
		assertEquals((byte) 0x89, png[0]);
		System.out.println("PROBE danmaku " + com.talnelin.heartstoneyp.util.ClientConfig.getServerUrl());
	}
}
