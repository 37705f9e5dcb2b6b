/*
 * Clears MainActivity's exitPending flag, which ends the window in which a second back press
 * exits.
 */
package com.dalrafen.engmardict.design;

/**
 * Runs two seconds after the first back press, so a later press only warns again.
 */
class ClearFlagTask implements Runnable {
    final MainActivity activity;

    ClearFlagTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }
}
