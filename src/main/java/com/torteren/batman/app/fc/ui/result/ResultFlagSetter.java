package com.torteren.batman.app.fc.ui.result;

import kotlin.Unit;

public final class ResultFlagSetter implements k9.a_2 {
    public final ResultActivity owner;
    public final int index;

    public ResultFlagSetter(ResultActivity owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int current = index;
        ResultActivity activity = owner;
        switch (current) {
            case 0:
                int index = ResultAnimationEndListener.INITIAL_INDEX;
                activity.restored = true;
                return Unit.INSTANCE;
            case 1:
                ResultActivity.Launcher launcher = ResultActivity.LAUNCHER;
                activity.restored = true;
                return Unit.INSTANCE;
            default:
                launcher = ResultActivity.LAUNCHER;
                activity.restored = true;
                return Unit.INSTANCE;
        }
    }
}
