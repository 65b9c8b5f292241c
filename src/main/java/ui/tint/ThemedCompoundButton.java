/*
 * A check box that can tint its button with colors from the Material theme. The constructor wraps
 * the context in a theme overlay, then reads a tint list and a flag from styled attributes. If the
 * flag is set and no tint exists when the view attaches, onAttachedToWindow calls
 * setUseMaterialThemeColors. That builds, once per instance, a four-state tint list layered from
 * the theme's activated, control and background colors, and applies it.
 */
package ui.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.torteren.scan.clean.batman.R;

import ui.styleable.StyleableResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class ThemedCompoundButton extends AppCompatCheckBox {

    /**
     * Cached by getMaterialThemeColorsTintList on first use and reused after that, so theme color
     * changes made later are not picked up.
     */
    public ColorStateList themeTintList;
    /**
     * Set from attribute index 1, default false, and by setUseMaterialThemeColors.
     */
    public boolean useMaterialThemeColors;

    public ThemedCompoundButton(
            @NonNull Context context, @Nullable AttributeSet attrs) {
        // Wrapping happens inside the super call so the view is created with the overlay-themed
        // context.
        super(
                MaterialThemeOverlay.wrap(
                        context,
                        attrs,
                        R.attr.ws,
                        R.style.a0p),
                attrs);

        // Read the button tint and the theme color flag.
        context = getContext();
        // Reads with the wrapped context from getContext() so attributes resolve against the
        // overlay theme. It uses the same default attribute R.attr.ws and style R.style.a0p that
        // were passed to the overlay.
        TypedArray a =
                ThemeEnforcement.obtainStyledAttributes(
                        context,
                        attrs,
                        StyleableResources.Styleable.checkBoxAttrs,
                        R.attr.ws,
                        R.style.a0p);

        // Index 0 of checkBoxAttrs is the button tint. It is applied only when present, and this
        // matters for onAttachedToWindow, which then skips theme colors.
        if (a.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this,
                    MaterialResources.getColorStateList(
                            context, a, 0));
        }

        useMaterialThemeColors = a.getBoolean(1, false);

        // TypedArray must be recycled after the last read and not used again.
        a.recycle();
    }

    /**
     * ColorStateList picks the first row the view's state matches, so the rows run from most to
     * least enabled and checked. Each row pairs with the color at the same index in
     * getMaterialThemeColorsTintList.
     */
    public static final int[][] stateList =
            new int[][] {
                    new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
                    new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked},
            };

    private ColorStateList getMaterialThemeColorsTintList() {
        if (themeTintList == null) {
            int controlActivatedColor = MaterialColors.getColor(this, R.attr.fq);
            int controlColor = MaterialColors.getColor(this, R.attr.g4);
            int backgroundColor = MaterialColors.getColor(this, R.attr.gj);
            // Enabled and checked uses the activated color at full strength over the background.
            // Enabled and unchecked uses the control color at 0.54, and both disabled rows use it
            // at 0.38.
            int[] colorStateTintList =
                    new int[] {
                            MaterialColors.layer(backgroundColor, controlActivatedColor, 1f),
                            MaterialColors.layer(backgroundColor, controlColor, 0.54f),
                            MaterialColors.layer(backgroundColor, controlColor, 0.38f),
                            MaterialColors.layer(backgroundColor, controlColor, 0.38f),
                    };

            themeTintList = new ColorStateList(stateList, colorStateTintList);
        }
        return themeTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theme colors are applied only when no button tint is set yet.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            // Once this sets a tint list, getButtonTintList is no longer null, so later attaches
            // skip this step.
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Whether or not Material themed button colors are to be used for this button.
     *
     * @param useMaterialThemeColors true to apply the Material theme colors, false to not.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            // The cached list is reused, so repeated calls don't rebuild it.
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Passing null removes any button tint, including one read from attribute index 0 in
            // the constructor.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
