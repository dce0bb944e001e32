package com.valrerel.app.json;

/**
 * An entry of MainApp's colour list.
 */
public class ColorInfo {
}
