/*
 * Fixed set of three uninstall-screen entries, each carrying a label from the string decoder and a
 * selected flag fixed at construction.
 */
package com.torteren.batman.app.fc.uninstallapp;

import com.torteren.batman.app.StringDecoder;

import kotlin.Metadata;
import androidx.annotation.NonNull;

@Metadata
public abstract class UninstallItem {
    /**
     * Immutable; changing the selection needs a new instance.
     */
    public final boolean selected;

    @NonNull
    public final String label;

    public UninstallItem(String label, boolean selected) {
        this.label = label;
        this.selected = selected;
    }

    /**
     * The subclasses differ only in the label each passes to the base constructor, so callers can
     * branch on the concrete type.
     */
    @Metadata
    public static final class UninstallItemFirst extends UninstallItem {
        public UninstallItemFirst(boolean selected) {
            super(StringDecoder.decryptString("", ""), selected);
        }
    }

    @Metadata
    public static final class UninstallItemSecond extends UninstallItem {
        public UninstallItemSecond(boolean selected) {
            super(StringDecoder.decryptString("", ""), selected);
        }
    }

    @Metadata
    public static final class UninstallItemThird extends UninstallItem {
        public UninstallItemThird(boolean selected) {
            super(StringDecoder.decryptString("", ""), selected);
        }
    }
}
