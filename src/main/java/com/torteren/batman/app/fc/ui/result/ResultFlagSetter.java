/*
 * Kotlin no-argument callback that marks the owning result screen as restored and returns Unit, so
 * it can be passed wherever a Function0 is expected.
 */
package com.torteren.batman.app.fc.ui.result;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultFlagSetter implements Function0<Unit> {
    public final ScanResultActivity owner;
    public final int index;

    public ResultFlagSetter(ScanResultActivity owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Unit invoke() {
        int current = index;
        ScanResultActivity activity = owner;
        // The index picks a branch, but 0, 1 and any other value all set the same flag; the Unit
        // return only satisfies the Function0 contract.
        switch (current) {
            case 0:
                activity.restored = true;
                return Unit.INSTANCE;
            case 1:
                ScanResultActivity.Companion launcher = ScanResultActivity.Companion;
                activity.restored = true;
                return Unit.INSTANCE;
            default:
                launcher = ScanResultActivity.Companion;
                activity.restored = true;
                return Unit.INSTANCE;
        }
    }
}
