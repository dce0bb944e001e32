/*
 * BaseActivity subclass with no members of its own.
 */
package com.valrerel.app;

public class ShareToActivity extends BaseActivity {
}
