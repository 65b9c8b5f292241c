/*
 * Callback interface notified when a single item is added or removed.
 */
package app.scan;

import com.torteren.batman.app.fc.model.data.fc11.BaseAppItem;

public interface ItemCallback {

    void onItemAdded(BaseAppItem item);

    void onItemRemoved(BaseAppItem item);
}
