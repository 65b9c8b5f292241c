/*
 * Supplies an always-visible action card whose click hands the held activity, a resolved string
 * and the stored file path to PHa8089c59bbb02a1306e7c478e8b2524eONESCANCLEAN.start. The getters
 * return fixed resource IDs for title, subtitle, icon and button. getAction also feeds the
 * analytics label built in onClick.
 */
package app.action;

import android.app.Activity;
import android.view.View;

import com.torteren.batman.app.StringResolver;
import com.torteren.batman.app.clean.ui.PHa8089c59bbb02a1306e7c478e8b2524eONESCANCLEAN;
import com.torteren.scan.clean.batman.R;

import app.analytics.StatisticsReporter;

public class FileScanItem implements ActionItem {

    public final Activity activity;
    public final String filePath;

    public FileScanItem(Activity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final int getOrder() {
        return 0;
    }

    @Override
    public final int getTitleRes() {
        return R.string.n1;
    }

    @Override
    public final int getIconRes() {
        return R.drawable.i6;
    }

    @Override
    public final String getAction() {
        return StringResolver.decryptString("", "");
    }

    @Override
    public final int getSubtitleRes() {
        return R.string.pi;
    }

    @Override
    public final int getButtonRes() {
        return R.string.k6;
    }

    /**
     * The order is launch first, then log, then finish the host, so pressing back from the new
     * screen does not return to the finished one.
     */
    @Override
    public final void onClick(View v) {
        PHa8089c59bbb02a1306e7c478e8b2524eONESCANCLEAN.start(
                activity,
                StringResolver.decryptString("", ""),
                filePath
        );
        StatisticsReporter.getInstance().trackEventWithValue(
                StringResolver.decryptString("", ""),
                getAction().concat(StringResolver.decryptString("", "")),
                filePath
        );
        activity.finish();
    }
}
