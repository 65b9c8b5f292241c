/*
 * Describes an action card whose visibility depends on install status and scan results. isVisible
 * gates the card, and the getters supply its text and icon resources. onClick opens the
 * notification-clean screen with the stored file path, records an analytics event and closes the
 * host activity. The activity and path given to the constructor are kept for the click.
 */
package app.action;

import android.app.Activity;
import android.view.View;

import com.torteren.batman.app.StringResolver;
import com.torteren.batman.app.fc.ui.NotificationCleanActivity;
import com.torteren.scan.clean.batman.R;

import app.analytics.StatisticsReporter;
import config.InstallSourceUtils;
import app.permission.FileScanner;

public class ConditionalItem implements ActionItem {

    public final Activity activity;
    public final String filePath;

    public ConditionalItem(Activity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public final boolean isVisible() {
        // Stays 0 for returning users, whose file count is never read; only new users trigger the
        // scanner lookup.
        int totalFileCount = 0;
        if (InstallSourceUtils.isNewUser()) {
            FileScanner fileScanner = FileScanner.Companion.getInstance();
            totalFileCount = fileScanner.getFiles().size();
        }
        // Visible for any user who is not new; a new user sees it only when the scanner holds at
        // least one file, so a new user with 0 files gets false.
        return !InstallSourceUtils.isNewUser() ||
                totalFileCount > 0;
    }

    @Override
    public final int getOrder() {
        return 0;
    }

    @Override
    public final int getTitleRes() {
        return R.string.mv;
    }

    @Override
    public final int getIconRes() {
        return R.drawable.i2;
    }

    @Override
    public final String getAction() {
        return StringResolver.decryptString("", "");
    }

    @Override
    public final int getSubtitleRes() {
        return R.string.pd;
    }

    @Override
    public final int getButtonRes() {
        return R.string.k3;
    }

    @Override
    public final void onClick(View v) {
        NotificationCleanActivity.Companion.start(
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
