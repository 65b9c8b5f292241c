/*
 * Opens a file at a given path with an external app. A MIME type is taken from the MimeTypes table
 * using the lowercase extension after the last dot. When no usable type results, the method
 * records an analytics event and shows a FileTypeDialog, whose OpenFileListener receives the same
 * arguments so the user's choice can carry on. Otherwise it builds an intent with a FileProvider
 * content URI and read permission, so the receiving app can read the file without direct path
 * access.
 */
package com.torteren.batman.app.fc.helper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import app.analytics.StatisticsReporter;

import com.torteren.batman.app.StringDecoder;
import com.torteren.batman.app.dialog.FileTypeDialog;
import com.torteren.batman.app.clean.ui.BaseFunctionActivity;
import com.torteren.batman.lib.utils.MimeTypes;
import com.torteren.batman.lib.utils.ToastUtils;
import com.torteren.scan.clean.batman.R;

import java.io.File;

public class FileOpener {

    public static void openFile(BaseFunctionActivity baseFunctionActivity, String filePath, String functionType, String entrySource, String entryTag) {
        // lastIndexOf finds the final dot, so "a.tar.gz" yields extension "gz"; a path with no dot
        // gives -1 and skips the table lookup entirely.
        int dotIndex = filePath.lastIndexOf('.');
        String extension = "";
        String mimeType = dotIndex == -1 ? StringDecoder.decryptString(extension, extension) : null;
        if (dotIndex != -1) {
            // The extension is lowercased so "PDF" and "pdf" hit the same table entry; a trailing
            // dot gives an empty extension, which skips the lookup.
            extension = filePath.substring(dotIndex + 1, filePath.length()).toLowerCase();
            String knownType = TextUtils.isEmpty(extension) ? null : MimeTypes.mimeTypes.get(extension);
            if (knownType != null) {
                mimeType = knownType;
            } else {
                mimeType = StringDecoder.decryptString("", "");
            }
        }
        // No usable MIME type: let the user pick how to open the file
        if (TextUtils.isEmpty(mimeType) || TextUtils.equals(mimeType, StringDecoder.decryptString("", ""))) {
            StatisticsReporter.getInstance().trackEventWithValues(functionType, StringDecoder.decryptString("", ""), new String[]{entrySource, entryTag});
            FileTypeDialog fileTypeDialog = new FileTypeDialog();
            fileTypeDialog.setListener(new OpenFileListener(fileTypeDialog, functionType, entrySource, entryTag, baseFunctionActivity, filePath));
            // The dialog is shown only while the activity is not finishing, so nothing is attached
            // to an activity that is going away; both branches return without starting an intent.
            if (!baseFunctionActivity.isFinishing()) {
                fileTypeDialog.show(baseFunctionActivity.getSupportFragmentManager(), StringDecoder.decryptString("", ""));
                return;
            }
            return;
        }
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(StringDecoder.decryptString("", ""));
            // Read permission lets the receiving app open the content URI that stands in place of
            // the raw file path.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(FileProvider.getUriForFile(baseFunctionActivity, StringDecoder.decryptString("", ""), new File(filePath)), mimeType);
            baseFunctionActivity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            // When no installed app handles the intent, a short toast tells the user; any other
            // exception ends the call with no message.
            ToastUtils.showShortToast(baseFunctionActivity.getString(R.string.p6));
        } catch (Exception unused2) {
        }
    }
}
