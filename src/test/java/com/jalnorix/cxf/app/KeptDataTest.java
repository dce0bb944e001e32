package com.jalnorix.cxf.app;

import static com.jalnorix.cxf.app.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jalnorix.bbs.http.request.BaseCacheRequest;
import com.jalnorix.bbs.http.response.BannerDataResponse;
import com.jalnorix.cxf.app.entity.NewFan;
import com.jalnorix.cxf.app.entity.PlayHistory;
import com.jalnorix.cxf.app.request.FavoriteNewFanList;
import com.jalnorix.cxf.app.request.PlayHistoryList;
import com.jalnorix.lib.util.JsonCache;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stub.server.StubServer;

/** What the app keeps between starts: the request cache, the favourites and the play history. */
@RunWith(RobolectricTestRunner.class)
public class KeptDataTest {

	@BeforeClass
	public static void server() {
		AppTestSupport.start();
	}

	@Test
	public void loadWithCacheGivesTheCacheThenTheServersAnswerAndNullOnFailure() {
		BaseCacheRequest request = new BaseCacheRequest(RuntimeEnvironment.getApplication());
		List<BannerDataResponse> answers = new ArrayList<BannerDataResponse>();
		assertNull(request.getBanners(answers::add));
		assertTrue(waitFor(() -> answers.size() == 1, 5000));
		assertEquals(6, answers.get(0).Sliders.size());

		System.setProperty(StubServer.DOWN, "1");
		try {
			BannerDataResponse cached = request.getBanners(answers::add);
			assertEquals(6, cached.Sliders.size());
			assertTrue(waitFor(() -> answers.size() == 2, 5000));
			assertNull(answers.get(1));
		} finally {
			System.clearProperty(StubServer.DOWN);
		}
		// the failure left the cache as it was
		assertEquals(6, request.getBanners(null).Sliders.size());
	}

	@Test
	public void jsonCacheReadsWhatItSavedAndNullForNothingOrBrokenText() {
		Context context = RuntimeEnvironment.getApplication();
		assertNull(JsonCache.readCache(context, "k", NewFan.class));
		JsonCache.saveCache(context, "k", "{\"title\":\"夏目\",\"bbsid\":3}");
		NewFan fan = JsonCache.readCache(context, "k", NewFan.class);
		assertEquals("夏目", fan.title);
		assertEquals(3, fan.bbsid);
		JsonCache.saveCache(context, "k", "{\"title\":");
		assertNull(JsonCache.readCache(context, "k", NewFan.class));
	}

	@Test
	public void favouritesAreKeptAcrossARestartOncePerSeries() {
		NewFan fan = new NewFan();
		fan.bbsid = 12;
		fan.title = "夏目友人帐";
		assertTrue(new FavoriteNewFanList().add(fan));
		FavoriteNewFanList next = new FavoriteNewFanList();
		assertEquals(1, next.size());
		assertEquals("夏目友人帐", next.get(0).title);
		assertFalse(next.add(fan));
		assertTrue(next.remove(fan));
		assertEquals(0, new FavoriteNewFanList().size());
	}

	@Test
	public void playHistoryIsKeptAcrossARestartNewestLast() {
		PlayHistoryList list = new PlayHistoryList();
		list.add(played(1, "第1话"));
		list.add(played(2, "第3话"));
		list.add(played(1, "第2话"));
		PlayHistoryList next = new PlayHistoryList();
		assertEquals(2, next.size());
		assertEquals(2, next.get(0).getBbsid());
		assertEquals("第2话", next.get(1).getLook());
	}

	private static PlayHistory played(int bbsid, String look) {
		PlayHistory p = new PlayHistory();
		p.setBbsid(bbsid);
		p.setId("v" + bbsid);
		p.setLook(look);
		return p;
	}
}
