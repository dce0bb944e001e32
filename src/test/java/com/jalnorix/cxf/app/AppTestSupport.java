package com.jalnorix.cxf.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talnelin.heartstoneyp.util.ClientConfig;

import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/** Starts the stand-in backend and waits for background work to show on screen. */
public final class AppTestSupport {

	private AppTestSupport() {
	}

	/** Starts the stand-in server (once per JVM) and points the bullet comments at it. */
	public static void start() {
		StubServer.ensureStarted();
		System.setProperty(ClientConfig.SERVER_PROPERTY, "127.0.0.1:" + StubServer.PORT);
	}

	/** Idles the main looper until cond holds or ms have passed; returns whether it holds. */
	public static boolean waitFor(BooleanSupplier cond, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (cond.getAsBoolean()) {
				return true;
			}
			if (System.currentTimeMillis() > end) {
				return false;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return false;
			}
		}
	}
}
