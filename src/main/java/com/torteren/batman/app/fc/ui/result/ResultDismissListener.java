/*
 * When the dismissal fires, tells the owning result screen to finish through its finishAfterAd
 * path.
 */
package com.torteren.batman.app.fc.ui.result;

import kotlin.Metadata;

import listener.DismissListener;

@Metadata
public final class ResultDismissListener implements DismissListener {
    public final ScanResultActivity owner;

    public ResultDismissListener(ScanResultActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        owner.finishAfterAd();
    }
}
