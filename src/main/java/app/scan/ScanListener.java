/*
 * Listener for a scan's start, progress counts and result items.
 */
package app.scan;

import com.torteren.batman.app.fc.model.data.fc11.BaseAppItem;
import java.util.List;

public interface ScanListener {
    void onScanStart();
    /**
     * progressTotal is a boxed Integer, so it may be null.
     */
    void onProgress(int progress, Integer progressTotal);
    void onResults(List<BaseAppItem> results);
}
