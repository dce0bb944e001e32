package com.jalnorix.cxf.app;

/**
 * These are raw resources, type byte 0x05, opened with Resources.openRawResource.
 */
public final class R$raw {
    public static final int libarm=0x7f050000;
    public static final int newdatatoast=0x7f050001;
    public static final int notificationsound=0x7f050002;
}
