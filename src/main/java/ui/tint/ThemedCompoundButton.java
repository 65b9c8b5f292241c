package ui.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.g0_2;
import androidx.core.widget.d_2;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.torteren.scan.clean.batman.R;

import ui.styleable.StyleableResources;
import ui.theme.ThemeWrapperHelper;

public class ThemedCompoundButton extends g0_2 {

    public ColorStateList themeTintList;
    public boolean useMaterialThemeColors;

    public ThemedCompoundButton(
            @NonNull Context context, @Nullable AttributeSet attrs) {
        super(
                ThemeWrapperHelper.wrap(
                        context,
                        attrs,
                        R.attr.ws,
                        R.style.a0p),
                attrs);

        // Read the button tint and the theme color flag.
        context = getContext();
        TypedArray a =
                ThemeEnforcement.d(
                        context,
                        attrs,
                        StyleableResources.Styleable.checkBoxAttrs,
                        R.attr.ws,
                        R.style.a0p);

        if (a.hasValue(0)) {
            d_2.c(this,
                    MaterialResources.getColorStateList(
                            context, a, 0));
        }

        useMaterialThemeColors = a.getBoolean(1, false);

        a.recycle();
    }

    public static final int[][] stateList =
            new int[][] {
                    new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
                    new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked},
            };

    private ColorStateList getMaterialThemeColorsTintList() {
        if (themeTintList == null) {
            int controlActivatedColor = MaterialColors.a(R.attr.fq, this);
            int controlColor = MaterialColors.a(R.attr.g4, this);
            int backgroundColor = MaterialColors.a(R.attr.gj, this);
            int[] colorStateTintList =
                    new int[] {
                            MaterialColors.d(1f, backgroundColor, controlActivatedColor),
                            MaterialColors.d(0.54f, backgroundColor, controlColor),
                            MaterialColors.d(0.38f, backgroundColor, controlColor),
                            MaterialColors.d(0.38f, backgroundColor, controlColor),
                    };

            themeTintList = new ColorStateList(stateList, colorStateTintList);
        }
        return themeTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theme colors are applied only when no button tint is set yet.
        if (useMaterialThemeColors && d_2.b(this) == null) {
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
            d_2.c(this, getMaterialThemeColorsTintList());
        } else {
            d_2.c(this, null);
        }
    }
}
