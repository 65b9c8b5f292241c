/*
 * A TrashClearHelper variant that scans and lists only category id 33. It does this by overriding
 * getCategoryIds, which both init and getCategoryList read.
 */
package com.torteren.batman.app.fc.helper;

import android.content.Context;

public class SingleCategoryClearHelper extends TrashClearHelper {
    public SingleCategoryClearHelper(Context context, String str) {
        super(context, str);
    }

    @Override
    public final int[] getCategoryIds() {
        return new int[]{33};
    }
}
