/*
 * Handles the two buttons of a CommonDialog shown over a
 * PH5224043b0649d9cbc59b2e7a450c92d9ONESCANCLEAN activity. Position 0 reports one statistic and
 * dismisses the dialog. Any other position reports a second statistic, dismisses the dialog,
 * starts MainActivity with a source string and finishes the current activity.
 */
package com.torteren.batman.app.fc.folder;

import android.view.View;

import com.torteren.batman.app.StringResolver;
import com.torteren.batman.app.dialog.CommonDialog;
import com.torteren.batman.app.main.MainActivity;
import com.torteren.batman.app.tool.StatsReporter;

public final class FolderDeleteClickListener implements View.OnClickListener {
    public final int position;
    public final PH5224043b0649d9cbc59b2e7a450c92d9ONESCANCLEAN activity;
    public final CommonDialog dialog;

    public FolderDeleteClickListener(PH5224043b0649d9cbc59b2e7a450c92d9ONESCANCLEAN folderActivity, CommonDialog commonDialog, int position) {
        this.position = position;
        this.activity = folderActivity;
        this.dialog = commonDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.position) {
            case 0:
                StatsReporter.reportInfoFirst(this.activity);
                // dismissAllowingStateLoss avoids the exception a plain dismiss would throw if the
                // click arrives after the activity has saved its state.
                this.dialog.dismissAllowingStateLoss();
                return;
            default:
                StatsReporter.reportInfoSecond(this.activity);
                this.dialog.dismissAllowingStateLoss();
                String source = StringResolver.decryptString("", "");
                this.activity.startActivity(MainActivity.Companion.createIntent(this.activity, source));
                // Finishing after startActivity removes this screen from the back stack, so
                // pressing back in MainActivity does not return here.
                this.activity.finish();
                return;
        }
    }
}
