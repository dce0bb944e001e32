package com.jalnorix.bbs.ui;

class HideSubForumsTask
    implements Runnable {

    final ForumInfoFragment fragment;

    HideSubForumsTask(ForumInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // 8 is View.GONE. It is posted after the collapse animation.
        fragment.subForumsScroll.setVisibility(8);
    }
}
