/*
 * Checks once per second, on its own HandlerThread, whether the notification listener is enabled,
 * for up to 60 seconds. begin() starts the thread and posts the first poll one interval later.
 * Each poll reports success and stops, or posts the next poll. Once the deadline has passed, the
 * next poll calls onTimeout and stops. stop() clears pending polls, quits the thread and drops the
 * callback; begin() calls it first when a run is active. Callbacks are invoked on the poller
 * thread.
 */
package com.torteren.batman.app.fc.permission;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.torteren.batman.app.StringDecoder;
import com.torteren.batman.lib.utils.PermissionUtils;

public class NotificationPoller {

    private static final int MSG_WHAT_POLL = 1;

    private static final long POLL_INTERVAL = 1000L;
    private static final long POLL_TIME_OUT = 60 * 1000L;

    public HandlerThread thread;
    public PermissionCallback callback;
    public Handler handler;

    public boolean running;
    public long startTime = 0L;

    // Checks the notification listener state once a second until it is enabled or the timeout passes.
    public void begin(PermissionCallback callback) {
        // Starting again while running tears down the previous thread and callback first.
        if (running) {
            stop();
        }

        this.callback = callback;
        startTime = System.currentTimeMillis();
        running = true;

        thread = new HandlerThread(StringDecoder.decryptString("",""));
        thread.start();

        handler = new Handler(thread.getLooper(), new NotificationPollHandler());

        handler.sendEmptyMessageDelayed(MSG_WHAT_POLL, POLL_INTERVAL);
    }

    /**
     * Can be called more than once, and from the poller thread itself. Setting running to false
     * makes a poll already in progress return early.
     */
    public final void stop() {
        running = false;
        if (handler != null) {
            handler.removeMessages(MSG_WHAT_POLL);
            handler = null;
        }

        if (thread != null) {
            thread.quitSafely();

            thread = null;
        }

        this.callback = null;
    }

    public class NotificationPollHandler implements Handler.Callback {

        @Override
        public final boolean handleMessage(Message msg) {
            if (!running) {
                return false;
            }

            // For example, with startTime at 0, a poll handled at 60001 ms calls onTimeout. stop()
            // then clears running, and the check below returns before testing the listener.
            if (startTime + POLL_TIME_OUT < System.currentTimeMillis()) {
                PermissionCallback callback = NotificationPoller.this.callback;
                if (callback != null) {
                    callback.onTimeout();
                }

                stop();
            }

            if (!running) {
                return false;
            }

            if (msg.what == MSG_WHAT_POLL) {
                if (PermissionUtils.isNotificationListenerEnabled()) {
                    PermissionCallback callback = NotificationPoller.this.callback;
                    if (callback != null) {
                        callback.success();
                    }

                    stop();
                } else {
                    // A null handler means stop() has run, so polling ends without posting another
                    // message.
                    Handler handler = NotificationPoller.this.handler;
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(MSG_WHAT_POLL, POLL_INTERVAL);
                    }
                }
            }

            return false;
        }
    }

}
