package ui.styleable;

import com.torteren.scan.clean.batman.R;

/**
 * Attribute arrays read by index; an entry's index is its position.
 */
public final class StyleableResources {
    public static final class Styleable {
        /** ThemedCompoundButton reads: 0 the button tint, 1 whether the theme colours apply. */
        public static final int[] checkBoxAttrs = { R.attr.buttonTint, R.attr.useMaterialThemeColors };
    }
}
