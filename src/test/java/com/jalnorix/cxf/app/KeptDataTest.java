package com.jalnorix.cxf.app;

import static org.junit.Assert.assertEquals;

import com.jalnorix.cxf.app.entity.PlayHistory;
import com.jalnorix.cxf.app.request.PlayHistoryList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the app keeps between starts: the play history. */
@RunWith(RobolectricTestRunner.class)
public class KeptDataTest {

	@BeforeClass
	public static void server() {
		AppTestSupport.start();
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
