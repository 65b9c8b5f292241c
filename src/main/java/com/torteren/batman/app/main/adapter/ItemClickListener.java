/*
 * Click listener tied to one list position that forwards clicks to a CleanItem callback, dropping
 * any click that the DoubleClickGuard treats as a repeat. Positions 0 and 1 pass true; any other
 * position passes false.
 */
package com.torteren.batman.app.main.adapter;

import android.view.View;

import actions.CleanItem;

import com.torteren.batman.lib.utils.DoubleClickGuard;

public final class ItemClickListener implements View.OnClickListener {
    public final int position;
    public final CleanItem callback;

    public ItemClickListener(CleanItem callback,int i) {
        this.position = i;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        int i = position;
        CleanItem callback = this.callback;
        // Example: a listener built with i=1 calls apply(true), while i=5 falls to default and
        // calls apply(false), once per accepted click.
        switch (i){


            case 0:
                if (DoubleClickGuard.getInstance().isNotDoubleClick()) {
                    callback.apply(true);
                }
                return;

            case 1:
                if (DoubleClickGuard.getInstance().isNotDoubleClick()) {
                    callback.apply(true);
                }
                return;

            default:
                if (DoubleClickGuard.getInstance().isNotDoubleClick()) {
                    callback.apply(false);
                }

        }
    }

}
