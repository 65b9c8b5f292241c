/*
 * Supplies an always-visible action card whose click first checks whether a package named by a
 * resolved string is installed. If it is not, a clean dialog is shown over the current screen and
 * nothing else happens. If it is, the one-scan-clean screen opens with the stored file path, an
 * analytics event is logged and the host activity finishes.
 */
package app.action;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.torteren.batman.app.StringResolver;
import com.torteren.batman.app.fc.ui.OneScanCleanActivity;
import com.torteren.batman.lib.utils.AppUtils;
import com.torteren.scan.clean.batman.R;

import actions.CleanDialogHelper;
import app.analytics.StatisticsReporter;

public class ScanCleanItem implements ActionItem {

    public final Activity activity;
    public final String filePath;
    /**
     * One dialog helper per item, created with the item and reused for every click.
     */
    public final CleanDialogHelper dialogHelper = new CleanDialogHelper();

    public ScanCleanItem(Activity activity, String filePath) {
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
        return R.string.mr;
    }

    @Override
    public final int getIconRes() {
        return R.drawable.hy;
    }

    @Override
    public final String getAction() {
        return StringResolver.decryptString("", "");
    }

    @Override
    public final int getSubtitleRes() {
        return R.string.p8;
    }

    @Override
    public final int getButtonRes() {
        return R.string.jw;
    }

    @Override
    public final void onClick(View view) {
        if (!AppUtils.isAppInstalled(StringResolver.decryptString("", ""))) {
            // The cast requires the held activity to be a FragmentActivity; any other Activity
            // throws ClassCastException here. This branch neither logs nor finishes, so the user
            // stays on the current screen.
            dialogHelper.showDialog(((FragmentActivity) activity).getSupportFragmentManager());
        } else {
            OneScanCleanActivity.start(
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
}
