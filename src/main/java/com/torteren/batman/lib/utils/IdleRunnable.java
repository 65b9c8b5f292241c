/*
 * Runs a task once when the message queue goes idle; returning false removes the handler
 * afterward.
 */
package com.torteren.batman.lib.utils;

import android.os.MessageQueue;

public final class IdleRunnable implements MessageQueue.IdleHandler {
    public final Runnable task;

    public IdleRunnable(com.applovin.impl.sdk.y_2 task) {
        this.task = task;
    }

    public final boolean queueIdle() {
        this.task.run();
        return false;
    }
}
