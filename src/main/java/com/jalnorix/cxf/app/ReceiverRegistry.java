/*
 * Holds the app-wide list of broadcast receivers, which MainActivity clears on create and
 * unregisters on destroy.
 */
package com.jalnorix.cxf.app;

import android.content.BroadcastReceiver;

import com.jalnorix.bbs.app.AppSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 广播注册类
 */
public class ReceiverRegistry extends AppSession{
	
	public final static List<BroadcastReceiver> receivers = new ArrayList<BroadcastReceiver>();
	
}
