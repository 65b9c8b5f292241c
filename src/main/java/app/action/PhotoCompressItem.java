/*
 * Defines an always-visible action card that opens PhotoCompressActivity with the stored file
 * path. The getters supply the card's resource IDs and action string. onClick launches the screen,
 * logs the click to StatisticsReporter and finishes the host activity.
 */
package app.action;

import android.app.Activity;
import android.view.View;

import com.torteren.batman.app.StringResolver;
import com.torteren.batman.app.fc.ui.photo.PhotoCompressActivity;
import com.torteren.scan.clean.batman.R;

import app.analytics.StatisticsReporter;

public class PhotoCompressItem implements ActionItem {

    public final Activity activity;
    public final String filePath;

    /**
     * Both arguments are kept unchanged in public final fields; the activity serves as the launch
     * context and is finished after each click.
     */
    public PhotoCompressItem(Activity activity, String filePath) {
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
        return R.string.la;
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
        return R.string.iw;
    }

    @Override
    public final int getButtonRes() {
        return R.string.js;
    }

    @Override
    public final void onClick(View v) {
        PhotoCompressActivity.start(
                activity,
                StringResolver.decryptString("", ""),
                filePath
        );
        // The label is getAction plus a resolved suffix, and the value is the same file path given
        // to the launch.
        StatisticsReporter.getInstance().trackEventWithValue(
                StringResolver.decryptString("", ""),
                getAction().concat(StringResolver.decryptString("", "")),
                filePath
        );
        activity.finish();
    }
}
