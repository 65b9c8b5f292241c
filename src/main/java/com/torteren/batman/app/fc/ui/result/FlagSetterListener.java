/*
 * Reacts to a permission card click by setting the owning result screen's restored flag. It starts
 * nothing else itself.
 */
package com.torteren.batman.app.fc.ui.result;

import com.torteren.batman.app.cusview.PermissionCardView;

public final class FlagSetterListener implements PermissionCardView.PermissionClickListener {
    /**
     * Activity whose flag the click sets.
     */
    public final ScanResultActivity owner;

    public FlagSetterListener(ScanResultActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onPermissionClick() {
        ScanResultActivity.Companion launcher = ScanResultActivity.Companion;
        owner.restored = true;
    }
}
