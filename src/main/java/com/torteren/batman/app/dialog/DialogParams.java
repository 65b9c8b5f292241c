/*
 * A mutable holder of settings for a dialog: title, message, hint, the texts and listeners of the
 * positive, negative and neutral buttons, a key listener and whether the dialog can be cancelled.
 * Every field except cancelable and titleColor starts as null.
 */
package com.torteren.batman.app.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.core.content.ContextCompat;

import androidx.annotation.Nullable;

import com.torteren.batman.lib.utils.ContextHolder;
import com.torteren.scan.clean.batman.R;

import androidx.annotation.Keep;

@Keep
public final class DialogParams {
    public boolean cancelable;
    @Nullable
    public String hint;
    @Nullable
    public View.OnClickListener negativeListener;
    @Nullable
    public String neutralText;
    @Nullable
    public String positiveText;
    @Nullable
    public String title;
    @Nullable
    public String message;
    /**
     * The color is resolved from resource c3 when the object is built, so ContextHolder must
     * already hold a context at that moment.
     */
    public int titleColor = ContextCompat.getColor(ContextHolder.getContext(), R.color.c3);
    @Nullable
    public String negativeText;
    @Nullable
    public View.OnClickListener positiveListener;
    @Nullable
    public View.OnClickListener neutralListener;
    @Nullable
    public DialogInterface.OnKeyListener keyListener;
}
