/*
 * Posted 500 ms after an accepted tap; writes 0 to clickGuard so taps are accepted again.
 */
package com.jalnorix.bbs.ui.user;

class ClickCooldownReset implements Runnable {
    final UserInfoFragment owner;

    ClickCooldownReset(UserInfoFragment owner) {
        this.owner = owner;
    }

    public void run() {
        owner.clickGuard = 0;
    }
}
