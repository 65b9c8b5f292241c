/*
 * Opens a file in another app after the user picks a type from a FileTypeDialog list. onItemClick
 * maps positions 0 to 3 to a MIME type and an event name, dismisses the dialog and reports the
 * choice with the stored category, source and tag. It then starts an activity for a FileProvider
 * content URI with read permission granted. If no app can handle the intent, a short toast is
 * shown instead.
 */
package com.torteren.batman.app.fc.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.torteren.batman.app.StringResolver;
import com.torteren.batman.app.dialog.FileTypeDialog;
import com.torteren.batman.app.dialog.TextListAdapter;
import com.torteren.batman.app.clean.ui.BaseFunctionActivity;
import com.torteren.batman.lib.utils.ToastUtils;
import com.torteren.scan.clean.batman.R;

import java.io.File;

import app.analytics.StatisticsReporter;

class OpenFileListener implements TextListAdapter.ItemClickListener {
    public final FileTypeDialog dialog;
    public final String eventCategory;
    public final String entrySource;
    public final String entryTag;
    public final Context context;
    public final String filePath;

    public OpenFileListener(FileTypeDialog fileTypeDialog, String functionType, String entrySource, String entryTag, BaseFunctionActivity baseFunctionActivity, String filePath) {
        this.dialog = fileTypeDialog;
        this.eventCategory = functionType;
        this.entrySource = entrySource;
        this.entryTag = entryTag;
        this.context = baseFunctionActivity;
        this.filePath = filePath;
    }

    @Override
    public final void onItemClick(int position) {
        // These defaults cover positions outside 0 to 3. Position 0 replaces only the MIME type
        // and keeps the default event name.
        String mimeType = StringResolver.decryptString("", "");
        String eventName = StringResolver.decryptString("", "");
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    if (position == 3) {
                        mimeType = StringResolver.decryptString("", "");
                        eventName = StringResolver.decryptString("", "");
                    }
                } else {
                    mimeType = StringResolver.decryptString("", "");
                    eventName = StringResolver.decryptString("", "");
                }
            } else {
                mimeType = StringResolver.decryptString("", "");
                eventName = StringResolver.decryptString("", "");
            }
        } else {
            mimeType = StringResolver.decryptString("", "");
        }
        // The dialog is dismissed before reporting and launching, so it closes even when no app
        // can open the file.
        this.dialog.dismissAllowingStateLoss();
        StatisticsReporter.getInstance().trackEventWithValues(this.eventCategory, eventName, this.entrySource, this.entryTag);
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(StringResolver.decryptString("", ""));
            // Without read-URI permission, the receiving app could not open the content URI built
            // below.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // getUriForFile throws IllegalArgumentException for a path outside the provider's
            // configured roots; only ActivityNotFoundException is caught below.
            intent.setDataAndType(FileProvider.getUriForFile(this.context, StringResolver.decryptString("", ""), new File(this.filePath)), mimeType);
            this.context.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            // A missing handler app gives only a short toast with string p6, and the dialog is
            // already gone.
            ToastUtils.showShortToast(this.context.getString(R.string.p6));
        }
    }
}
