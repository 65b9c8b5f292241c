/*
 * Holds a process-wide static Context, which must be assigned before any utility reads it.
 */
package com.torteren.batman.lib.utils;

import android.content.Context;

public class ContextHolder {
    public static Context context;
    public static Context getContext() {
        return  ContextHolder.context.getApplicationContext();
    }

    
}
