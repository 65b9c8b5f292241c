/*
 * Routes a click to one of the listeners held by a ConfirmDialog, chosen by the position fixed at
 * construction. Position 0 forwards to the dialog's cancelListener, and any other position
 * forwards to its confirmListener. When the chosen listener is null, the click does nothing.
 */
package com.torteren.batman.app.dialog;

import android.view.View;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final int position;
    public final ConfirmDialog dialog;

    public ConfirmDialogClickListener(ConfirmDialog confirmDialog, int position) {
        this.position = position;
        this.dialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        // The listeners are read from the dialog at click time, not copied at construction, so a
        // listener set on the dialog later still receives the click.
        switch (this.position) {
            case 0:
                View.OnClickListener onClickListener = this.dialog.cancelListener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    return;
                }
                return;
            case 1:
                View.OnClickListener onClickListener2 = this.dialog.confirmListener;
                if (onClickListener2 != null) {
                    onClickListener2.onClick(view);
                    return;
                }
                return;
            default:
                View.OnClickListener onClickListener3 = this.dialog.confirmListener;
                if (onClickListener3 != null) {
                    onClickListener3.onClick(view);
                    return;
                }
                return;
        }
    }
}
