package com.torteren.batman.app.fc.ui.result;

import com.torteren.batman.app.cusview.PermissionCardView;

public final class FlagSetterListener implements PermissionCardView.PermissionClickListener {
    public final ResultActivity owner;

    public FlagSetterListener(ResultActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onPermissionClick() {
        ResultActivity.Launcher launcher = ResultActivity.LAUNCHER;
        owner.restored = true;
    }
}
