/*
 * Handles the buttons of an ExitAdDialog by position. Position 0 reports an event and marks a
 * DataBindingActivity host as restored. It then opens the store page for the configured package
 * when the com.android.vending app is installed, and otherwise only logs. Any other position
 * reports a different event and dismisses the dialog.
 */
package com.torteren.batman.app.dialog;

import android.view.View;

import androidx.media3.common.v0_2;

import app.analytics.StatisticsReporter;
import app.activity.DataBindingActivity;
import config.remote.ConfigOptions;

import com.torteren.batman.app.StringResolver;
import com.torteren.batman.lib.log.AppLog;
import com.torteren.batman.lib.utils.AppUtils;
import com.torteren.batman.lib.utils.MarketUtils;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int position;
    public final ExitAdDialog dialog;

    public DialogActionClickListener(ExitAdDialog exitAdDialog, int position) {
        this.position = position;
        this.dialog = exitAdDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.position) {
            case 0:
                ConfigOptions configOptions = this.dialog.data;
                StatisticsReporter statisticsReporter = StatisticsReporter.getInstance();
                String eventName = StringResolver.decryptString("", "");
                v0_2.B(configOptions.traceEnabled ? "" : "", configOptions.traceEnabled ? "" : "", statisticsReporter, eventName);
                // Only hosts that are DataBindingActivity get the restored flag; any other context
                // skips this step.
                if (this.dialog.context instanceof DataBindingActivity) {
                    ((DataBindingActivity) this.dialog.context).restored = true;
                }
                if (AppUtils.isAppInstalled("com.android.vending")) {
                    String str = configOptions.packageName;
                    // A null packageName only logs, so no store page opens and nothing is thrown.
                    if (str == null) {
                        AppLog.debug(ExitAdDialog.TAG, StringResolver.decryptString("", ""));
                    } else {
                        MarketUtils.openMarket(this.dialog.context, str, "");
                    }
                } else {
                    AppLog.debug(ExitAdDialog.TAG, StringResolver.decryptString("", ""));
                }
                // When traceEnabled is set, the dialog stays open after the store action;
                // otherwise it is dismissed here.
                if (!this.dialog.data.traceEnabled) {
                    this.dialog.dismiss();
                    return;
                }
                return;
            default:
                // Every position other than 0 takes this path, so unknown positions act as the
                // close button.
                String tag = ExitAdDialog.TAG;
                StatisticsReporter.getInstance().trackEvent(StringResolver.decryptString("", ""), StringResolver.decryptString("", ""));
                this.dialog.dismiss();
                return;
        }
    }
}
