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
import java.util.HashMap;

public class FileOpener {

    public static void openFile(BaseFunctionActivity baseFunctionActivity, String str, String str2, String str3, String str4) {
        int lastIndexOf = str.lastIndexOf('.');
        String lowerCase = "";
        String decryptString = lastIndexOf == -1 ? StringDecoder.decryptString(lowerCase, lowerCase) : null;
        if (lastIndexOf != -1) {
            lowerCase = str.substring(lastIndexOf + 1, str.length()).toLowerCase();
            HashMap hashMap = MimeTypes.extensions;
            String str5 = TextUtils.isEmpty(lowerCase) ? null : MimeTypes.mimeTypes.get(lowerCase);
            if (str5 != null) {
                decryptString = str5;
            } else {
                decryptString = StringDecoder.decryptString("", "");
            }
        }
        // No usable MIME type: let the user pick how to open the file
        if (TextUtils.isEmpty(decryptString) || TextUtils.equals(decryptString, StringDecoder.decryptString("", ""))) {
            StatisticsReporter.getInstance().getClass();
            StatisticsReporter.getInstance().trackEventWithValues(str2, StringDecoder.decryptString("", ""), new String[]{str3, str4});
            FileTypeDialog fileTypeDialog = new FileTypeDialog();
            fileTypeDialog.setListener(new OpenFileListener(fileTypeDialog, str2, str3, str4, baseFunctionActivity, str));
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
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(FileProvider.getUriForFile(baseFunctionActivity, StringDecoder.decryptString("", ""), new File(str)), decryptString);
            baseFunctionActivity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            ToastUtils.showShortToast(baseFunctionActivity.getString(R.string.p6));
        } catch (Exception unused2) {
        }
    }
}
