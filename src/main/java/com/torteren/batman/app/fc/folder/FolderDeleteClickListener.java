package com.torteren.batman.app.fc.folder;

import android.view.View;

import com.torteren.batman.app.StringResolver;
import com.torteren.batman.app.dialog.CommonDialog;
import com.torteren.batman.app.main.MainActivity;
import com.torteren.batman.app.tool.StatsReporter;

public final class FolderDeleteClickListener implements View.OnClickListener {
    public final int position;
    public final FolderActivity activity;
    public final CommonDialog dialog;

    public FolderDeleteClickListener(FolderActivity folderActivity, CommonDialog commonDialog, int position) {
        this.position = position;
        this.activity = folderActivity;
        this.dialog = commonDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.position) {
            case 0:
                FolderActivity.Companion companion = FolderActivity.Companion;
                StatsReporter.reportInfoFirst(this.activity);
                this.dialog.dismissAllowingStateLoss();
                return;
            default:
                FolderActivity.Companion companion2 = FolderActivity.Companion;
                StatsReporter.reportInfoSecond(this.activity);
                this.dialog.dismissAllowingStateLoss();
                MainActivity.Companion companion3 = MainActivity.companion;
                FolderActivity folderActivity = this.activity;
                String source = StringResolver.decryptString("", "");
                companion3.getClass();
                this.activity.startActivity(MainActivity.Companion.createIntent(folderActivity, source));
                this.activity.finish();
                return;
        }
    }
}
