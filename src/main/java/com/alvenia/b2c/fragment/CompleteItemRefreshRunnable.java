/*
 * Wraps a DataTimeTask as a Runnable. The task posts it to the main looper, where run calls
 * refreshOnMainThread, so the timer's refresh touches views on the UI thread.
 */
package com.alvenia.b2c.fragment;

final class CompleteItemRefreshRunnable implements Runnable {
    private final Fragment_CompleteItem.DataTimeTask task;

    private CompleteItemRefreshRunnable(Fragment_CompleteItem.DataTimeTask dataTimeTask) {
        this.task = dataTimeTask;
    }

    private static Runnable get$Lambda(Fragment_CompleteItem.DataTimeTask dataTimeTask) {
        return new CompleteItemRefreshRunnable(dataTimeTask);
    }

    public static Runnable create(Fragment_CompleteItem.DataTimeTask dataTimeTask) {
        return new CompleteItemRefreshRunnable(dataTimeTask);
    }

    public void run() {
        this.task.refreshOnMainThread();
    }
}
