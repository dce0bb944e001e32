/*
 * One tick of the headline rotation: it wraps rotateIndex back to 0 once it reaches the headline
 * count, sends message 1 to rotateHandler, and reposts itself every two seconds while the
 * fragment's handler is non-null.
 */
package com.jalnorix.bbs.ui;

class RotateHeadlinesTask
    implements Runnable {

    final ForumInfoFragment fragment;

    RotateHeadlinesTask(ForumInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.rotateIndex >= fragment.headArticles.size()) {
            fragment.rotateIndex = 0;
        }
        fragment.rotateHandler.sendEmptyMessage(1);
        if (fragment.handler != null) {
            fragment.handler.postDelayed(fragment.rotateRun, 2000L);
        }
    }
}
