/*
 * Shows toasts through one shared Toast in sToast, so a new message replaces the text on screen
 * instead of queuing another toast. Calls made off the main thread are moved onto it through
 * ThreadUtils.runOnUiThread.
 */
package com.torteren.batman.lib.utils;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    public static Toast sToast;

    public static void showShortToast(final String msg) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            if (ContextHolder.context != null) {
                // Only creating the toast sets its duration; reuse through setText keeps the
                // length it was first made with, short or long.
                if (sToast == null) {
                    sToast = Toast.makeText(ContextHolder.context, msg, Toast.LENGTH_SHORT);
                } else {
                    sToast.setText(msg);
                }
                sToast.show();
            }
            return;
        }
        // From a background thread, the same steps run on the main thread, since Toast needs a
        // Looper thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            public final void run() {
                if (ContextHolder.context != null) {
                    if (ToastUtils.sToast == null) {
                        ToastUtils.sToast = Toast.makeText(ContextHolder.context, msg, Toast.LENGTH_SHORT);
                    } else {
                        ToastUtils.sToast.setText(msg);
                    }
                    ToastUtils.sToast.show();
                }
            }
        });
    }

    public static void showLongToast(final String msg) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            showLongToastNow(msg);
        } else {
            ThreadUtils.runOnUiThread(new Runnable() {
                public final void run() {
                    ToastUtils.showLongToastNow(msg);
                }
            });
        }
    }

    public static void showLongToastNow(final String msg) {
        if (ContextHolder.getContext() != null) {
            if (sToast == null) {
                sToast = Toast.makeText(ContextHolder.getContext(), msg, Toast.LENGTH_LONG);
            } else {
                sToast.setText(msg);
            }
            sToast.show();
        }
    }

    public static void showShortToastRes(int resId, Context context) {
        // A null context shows nothing and leaves any current toast untouched.
        if (null == context) {
            return;
        }
        if (sToast != null) {
            // Cancels the toast on screen and builds a fresh one, so this path always uses
            // LENGTH_SHORT and the given context.
            sToast.cancel();
        }
        sToast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
