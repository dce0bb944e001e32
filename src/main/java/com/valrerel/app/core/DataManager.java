package com.valrerel.app.core;

/**
 * 数据管理（MainApp.dataManager 的类型）
 */
public class DataManager {
}
