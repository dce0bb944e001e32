package com.valrerel.app.core;

/**
 * 网络管理（MainApp.netManager 的类型）
 */
public class NetManager {
}
