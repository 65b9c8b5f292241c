/*
 * Forwards a click to an action handler, passing the binding's d field. It does this only when the
 * shared double-click guard reports that the click is not a repeat; otherwise the click is
 * dropped.
 */
package com.torteren.batman.app.fc.ui.result;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.action.ActionItem;
import com.torteren.batman.lib.utils.DoubleClickGuard;

public final class ResultClickListener implements View.OnClickListener {
    public final ViewDataBinding binding;
    public final ActionItem handler;
    /**
     * Selects a switch branch; index 0 and every other value currently run the same guarded call.
     */
    public final int index;

    public ResultClickListener(ActionItem handler, ViewDataBinding binding, int index) {
        this.index = index;
        this.handler = handler;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        int current = index;
        ActionItem handler = this.handler;
        ViewDataBinding binding = this.binding;
        switch (current) {
            case 0:
                // The guard suppresses rapid repeat taps, so the handler runs once per deliberate
                // click.
                if (DoubleClickGuard.getInstance().isNotDoubleClick()) {
                    handler.onClick(binding.d);
                    return;
                }
                return;
            default:
                if (DoubleClickGuard.getInstance().isNotDoubleClick()) {
                    handler.onClick(binding.d);
                    return;
                }
                return;
        }
    }
}
