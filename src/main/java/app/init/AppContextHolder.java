/*
 * Holds the value ContextHolder.context had when the instance was created.
 */
package app.init;

import android.content.Context;

import com.torteren.batman.lib.utils.ContextHolder;

public class AppContextHolder {
    public static AppContextHolder instance;
    public final Context context = ContextHolder.context;
}
