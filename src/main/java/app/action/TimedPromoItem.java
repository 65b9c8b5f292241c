/*
 * Supplies an action card that appears only after a set time has passed since install. Its click
 * opens the junk-clean screen with the stored file path, logs an analytics event and finishes the
 * host activity. Visibility is recomputed from the clock on each isVisible call.
 */
package app.action;

import android.app.Activity;
import android.view.View;

import com.torteren.batman.app.StringResolver;
import com.torteren.batman.app.fc.ui.JunkCleanActivity;
import com.torteren.scan.clean.batman.R;

import app.analytics.StatisticsReporter;
import config.InstallSourceUtils;

public class TimedPromoItem implements ActionItem {

    public final Activity activity;
    public final String filePath;

    public TimedPromoItem(Activity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public final boolean isVisible() {
        // This is wall-clock time, so a clock set earlier than the stored install time gives a
        // negative difference, which hides the card unless the interval is negative.
        long currentTime = System.currentTimeMillis();
        long installTime = InstallSourceUtils.getInstallTime(StringResolver.decryptString("", ""));
        // Visible once elapsed time reaches the interval, equality included: with install time
        // 1,000 ms and interval 500 ms, a current time of 1,500 shows the card and 1,499 hides it.
        return (currentTime - installTime) >= InstallSourceUtils.getIntervalMillis();
    }

    @Override
    public final int getOrder() {
        return 0;
    }

    @Override
    public final int getTitleRes() {
        return R.string.mu;
    }

    @Override
    public final int getIconRes() {
        return R.drawable.hx;
    }

    @Override
    public final String getAction() {
        return StringResolver.decryptString("", "");
    }

    @Override
    public final int getSubtitleRes() {
        return R.string.pc;
    }

    @Override
    public final int getButtonRes() {
        return R.string.k0;
    }

    @Override
    public final void onClick(View v) {
        JunkCleanActivity.start(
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
