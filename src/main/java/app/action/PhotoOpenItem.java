/*
 * Defines an always-visible action card that starts SimilarPhotoActivity via its launch method,
 * passing the held activity, a resolved string and the stored file path. After the launch it sends
 * an analytics event and finishes the host activity. The other methods return fixed resource IDs
 * and the action string.
 */
package app.action;

import android.app.Activity;
import android.view.View;

import com.torteren.batman.app.StringResolver;
import com.torteren.batman.app.fc.ui.photo.SimilarPhotoActivity;
import com.torteren.scan.clean.batman.R;

import app.analytics.StatisticsReporter;

public class PhotoOpenItem implements ActionItem {

    public final Activity activity;
    public final String filePath;

    public PhotoOpenItem(Activity activity, String filePath) {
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
        return R.string.l8;
    }

    @Override
    public final int getIconRes() {
        return R.drawable.i0;
    }

    @Override
    public final String getAction() {
        return StringResolver.decryptString("", "");
    }

    @Override
    public final int getSubtitleRes() {
        return R.string.pa;
    }

    @Override
    public final int getButtonRes() {
        return R.string.js;
    }

    @Override
    public final void onClick(View v) {
        SimilarPhotoActivity.launch(
                activity,
                StringResolver.decryptString("", ""),
                filePath
        );
        // The event value is the file path; the label is getAction joined with a resolved suffix,
        // so both strings are resolved again on each click.
        StatisticsReporter.getInstance().trackEventWithValue(
                StringResolver.decryptString("", ""),
                getAction().concat(StringResolver.decryptString("", "")),
                filePath
        );
        activity.finish();
    }
}
