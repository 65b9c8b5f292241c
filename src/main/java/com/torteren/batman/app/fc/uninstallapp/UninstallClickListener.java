/*
 * Handles the buttons of a confirmation dialog on the uninstall screen, with the branch chosen by
 * index. Index 0 treats the payload as a list of items, dismisses the dialog, reports an analytics
 * event and launches a coroutine in the activity's lifecycle scope to delete them. Any other index
 * treats the payload as a callback, marks the activity restored and launches a permission request
 * coroutine. It then opens the permission hint screen 600 ms later.
 */
package com.torteren.batman.app.fc.uninstallapp;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.analytics.StatisticsReporter;
import com.torteren.batman.app.StringDecoder;
import com.torteren.batman.app.dialog.BaseDialog;
import com.torteren.batman.app.dialog.CommonDialog;
import com.torteren.batman.lib.utils.ThreadUtils;

import java.util.List;

public final class UninstallClickListener implements View.OnClickListener {
    public final CommonDialog dialog;
    public final UnInstallAppActivity owner;
    /**
     * Holds a List for index 0 and a Function1 callback otherwise; a payload of the other type
     * fails its cast with ClassCastException.
     */
    public final Object payload;
    public final int index;

    public UninstallClickListener(CommonDialog dialog, UnInstallAppActivity owner, Object payload, int index) {
        this.index = index;
        this.dialog = dialog;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int current = index;
        UnInstallAppActivity owner = this.owner;
        BaseDialog dialog = this.dialog;
        Object payload = this.payload;
        switch (current) {
            case 0:
                List list = (List) payload;
                // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss
                // can throw after the activity has saved its state.
                dialog.dismissAllowingStateLoss();
                StatisticsReporter instance = StatisticsReporter.getInstance();
                String arg0 = StringDecoder.decryptString("", "");
                String arg1 = StringDecoder.decryptString("", "");
                String arg2 = StringDecoder.decryptString("", "");
                StatisticsReporter.getInstance().trackEventWithValue(arg0, arg1, arg2);
                // Launching in the lifecycle scope cancels the deletion job if the activity is
                // destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        DeleteItemsCoroutineKt.DeleteItemsCoroutine(list, owner));
                return;
            default:
                Function1 callback = (Function1) payload;
                UnInstallAppActivity.Companion companion = UnInstallAppActivity.Companion;
                dialog.dismissAllowingStateLoss();
                owner.restored = true;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        PermissionRequestJobKt.PermissionRequestJob(callback, owner));
                // The runnable is posted on the UI thread 600 ms later, so the hint opens after
                // the permission coroutine has already been launched.
                ThreadUtils.runOnUiThreadDelayed(new LaunchActivityRunnable(owner), 600L);
                instance = StatisticsReporter.getInstance();
                arg0 = StringDecoder.decryptString("", "");
                arg1 = StringDecoder.decryptString("", "");
                arg2 = StringDecoder.decryptString("", "");
                StatisticsReporter.getInstance().trackEventWithValue(arg0, arg1, arg2);
        }
    }
}
