/*
 * Tints colors to show elevation under a Material theme. The constructor reads once whether the
 * overlay is enabled, the surface, overlay and background colors, and the screen density.
 * applyElevationOverlay then blends surfaceColor into a color by an opacity that grows with
 * elevation. Only colors whose opaque form equals the theme background are changed, and the
 * caller's alpha is kept.
 */
package ui.elevation;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;
import com.torteren.scan.clean.batman.R;

public class ElevationOverlayHelper {

    /**
     * Evaluates to round(5.1) = 5, used as the alpha of the extra overlay tint in
     * applyElevationOverlay.
     */
    public static final int ELEVATION_OFFSET = (int) Math.round((double) 0.0f + (255 * 0.02d));

    public final boolean enabled;
    public final int surfaceColor;
    public final int overlayColor;
    public final int backgroundColor;
    public final float density;

    public ElevationOverlayHelper(@NonNull Context context) {
        TypedValue elevationOverlayEnabled =
                MaterialAttributes.resolve(context, R.attr.k0);
        // True only when the attribute resolves to a boolean with nonzero data; a missing
        // attribute or one of another type disables the overlay.
        this.enabled =
                (elevationOverlayEnabled != null
                        && elevationOverlayEnabled.type == TypedValue.TYPE_INT_BOOLEAN
                        && elevationOverlayEnabled.data != 0);
        // Unresolved colors fall back to 0, fully transparent. A 0 backgroundColor never equals a
        // color forced to alpha 255, so nothing gets tinted then.
        this.surfaceColor = MaterialColors.getColor(context, R.attr.jz, 0);
        this.overlayColor = MaterialColors.getColor(context, R.attr.jy, 0);
        this.backgroundColor = MaterialColors.getColor(context, R.attr.gj, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    @ColorInt
    public final int applyElevationOverlay(float elevation, @ColorInt int color) {
        if (!enabled || !isThemeSurfaceOverlay(color)) {
            return color;
        }
        float opacity = getOpacityFromElevation(elevation);
        int alpha = Color.alpha(color);
        // The blend runs on the opaque form so the color's own alpha does not weaken it; the saved
        // alpha is restored on return.
        color = MaterialColors.layer(ColorUtils.setAlphaComponent(color, 255), surfaceColor, opacity);
        // The alpha-5 overlay is composited on top only when some elevation applies and an overlay
        // color exists.
        if (opacity > 0 && overlayColor != Color.TRANSPARENT) {
            int overlay = ColorUtils.setAlphaComponent(overlayColor, ElevationOverlayHelper.ELEVATION_OFFSET);
            color = ColorUtils.compositeColors(overlay, color);
        }
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    private boolean isThemeSurfaceOverlay(int overlay) {
        // Compare the fully opaque color with the background color.
        return ColorUtils.setAlphaComponent(overlay, 255) == backgroundColor;
    }

    private float getOpacityFromElevation(float elevation) {
        // Zero or negative elevation, or a non-positive density, means no overlay; the density
        // check also prevents dividing by zero.
        if (density <= 0 || elevation <= 0) {
            return 0f;
        }
        // For example, elevation 8 at density 2: log1p(4) ≈ 1.609, × 4.5 ≈ 7.24, + 2 ≈ 9.24, / 100
        // ≈ 0.092. Any positive elevation gives more than 0.02, and the result is capped at 1.
        return Math.min(((float) Math.log1p(elevation / density) * 4.5f + 2.0f) / 100.0f, 1.0f);
    }
}
