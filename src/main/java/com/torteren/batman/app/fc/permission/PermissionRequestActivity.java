/*
 * Drives one permission request, chosen by the int extra under modeExtra: 1 for all-files access,
 * 2 for notification listener access, anything else fails at once. On the first resume it returns
 * at once if access is already held. Otherwise it opens the matching settings screen, posts a hint
 * screen 600 ms later and starts a poller. The request ends one of two ways. The poller's success
 * callback finishes the activity with RESULT_OK, or a later resume (returning from settings)
 * finishes with the current grant state. onDestroy stops both pollers.
 */
package com.torteren.batman.app.fc.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.torteren.batman.app.StringDecoder;
import com.torteren.batman.lib.utils.PermissionUtils;

public class PermissionRequestActivity extends Activity {
    public static final String modeExtra = StringDecoder.decryptString("", "");
    /**
     * Created lazily for mode 2 and reused on later requests.
     */
    public NotificationPoller notificationPoller;

    // Posts a message tagged with the app package to the main looper.
    public static void sendAppMessage() {
        Message obtain = Message.obtain();
        obtain.obj = "com.torteren.batman.app";
        obtain.what = com.applovin.mediation.adapters.a_2.d(100000);
        new Handler(Looper.getMainLooper()).sendMessage(obtain);
    }

    /**
     * Read once in onCreate; 0 when the extra is absent, which falls to the default case.
     */
    public int mode;
    /**
     * Marks that settings were already opened, so the next resume only reports the outcome.
     */
    public boolean resumedOnce = false;

    @Override
    public final void onResume() {
        sendAppMessage();
        super.onResume();
        if (!resumedOnce) {
            switch (mode) {
                default:
                    finishWithResult(false);
                    break;

                case 1:
                    // Below Android R the permission does not exist, so it counts as granted.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()) {
                        finishWithResult(true);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                            try {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                Uri uri = Uri.parse("package:" + getPackageName());
                                intent.setData(uri);
                                startActivity(intent);
                            } catch (Throwable t) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                startActivity(intent);
                            }
                        }
                        // The 600 ms delay lets the settings screen open first, so the hint is
                        // launched after it.
                        handler.postDelayed(new ShowAllFilesHintTask(this), 600L);
                        if (allFilesPoller == null) {
                            allFilesPoller = new AllFilesPoller();
                        } else {
                            // An old poller is stopped before reuse so only the new callback
                            // receives results.
                            allFilesPoller.stop();
                        }
                        allFilesPoller.begin(new AllFilesAccessCallback(this));
                    }
                    break;
                case 2:
                    if (!PermissionUtils.isNotificationListenerEnabled()) {
                        final Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                        startActivity(intent);

                        handler.postDelayed(new ShowSettingsHintTask(this), 600L);
                        if (notificationPoller == null) {
                            notificationPoller = new NotificationPoller();
                        } else {
                            notificationPoller.stop();
                        }
                        notificationPoller.begin(new NotificationAccessCallback(this));
                    } else {
                        finishWithResult(true);
                    }
                    break;
            }
            // Set after the switch so every first-resume branch, including those that already
            // finished, marks the request as started.
            resumedOnce = true;
        } else {
            // Back from the settings: the result says whether the access is now granted.
            finishWithResult(isGranted());
        }
    }

    public final boolean isGranted() {
        switch (mode) {
            case 1:
                // Uses the same rule as the first resume: below R, all-files access counts as
                // granted.
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager();
            case 2:
                return PermissionUtils.isNotificationListenerEnabled();
            default:
                return false;
        }
    }

    public final void finishWithResult(boolean success) {
        // RESULT_OK means granted; every other outcome, including an unknown mode, gives
        // RESULT_CANCELED.
        setResult(success ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        sendAppMessage();
        super.onCreate(savedInstanceState);
        // Orientation is locked to portrait only below Android O.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Intent intent = getIntent();
        mode = intent.getIntExtra(modeExtra, 0);
    }

    @Override
    public final void onDestroy() {
        sendAppMessage();
        super.onDestroy();
        if (allFilesPoller != null) {
            allFilesPoller.stop();
            allFilesPoller = null;
        }
        if (notificationPoller != null) {
            notificationPoller.stop();
            notificationPoller = null;
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so the hint tasks run on the
     * main looper.
     */
    public final Handler handler = new Handler();

    public AllFilesPoller allFilesPoller;

}
