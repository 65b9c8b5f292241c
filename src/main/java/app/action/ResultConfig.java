/*
 * Holds the title, subtitle and item list for the scan-result screen together with its activity;
 * every field is filled once at construction.
 */
package app.action;

import android.app.Activity;

import com.torteren.batman.app.StringResolver;
import com.torteren.batman.app.fc.ui.result.ScanResultActivity;
import com.torteren.batman.lib.utils.ContextHolder;
import com.torteren.scan.clean.batman.R;

public class ResultConfig {

    public final String title = StringResolver.decryptString("", "");
    public final String subtitle = StringResolver.decryptString("", "");
    /**
     * Reads the string array through the shared ContextHolder context, so that context must be set
     * before any ResultConfig is built.
     */
    public final String[] items = ContextHolder.context.getResources().getStringArray(R.array.j);
    public final Activity activity;

    public ResultConfig(ScanResultActivity activity) {
        this.activity = activity;
    }
}
