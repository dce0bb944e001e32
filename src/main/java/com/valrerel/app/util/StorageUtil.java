package com.valrerel.app.util;

/**
 * 存储卡路径，由 AppEnvironment.init 设置
 */
public class StorageUtil {

	public static String sdcardPath = "";
}
