/*
 * Turns an installed package's launcher icon into a Bitmap about 50dp square, and falls back to
 * the bundled R.mipmap.a2 bitmap whenever lookup, conversion or scaling fails. getIconBitmap
 * drives the path: it uses getAppIconBitmap on API 26+ or a direct BitmapDrawable cast below that,
 * then scaleBitmap, then copies the result. Every package and resource lookup reads
 * ContextHolder.context, which must be assigned before any call.
 */
package com.torteren.batman.lib.utils;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;

import com.torteren.scan.clean.batman.R;

public class AppIconUtils {

    /**
     * Returns the drawable's own bitmap for a BitmapDrawable and renders an adaptive icon's two
     * layers into a new ARGB_8888 bitmap. It returns null for any other drawable type or when the
     * lookup throws, for example for an unknown package.
     */
    @androidx.annotation.Keep
    public static Bitmap getAppIconBitmap(PackageManager pm, String packageName) {
        try {
            Drawable icon = pm.getApplicationIcon(packageName);
            if (icon instanceof BitmapDrawable) {
                return ((BitmapDrawable) icon).getBitmap();
            }
            if (icon instanceof AdaptiveIconDrawable) {
                // Background goes in slot 0 so the foreground, drawn after it, lands on top.
                Drawable[] layers = new Drawable[2];
                layers[0] = ((AdaptiveIconDrawable) icon).getBackground();
                layers[1] = ((AdaptiveIconDrawable) icon).getForeground();
                LayerDrawable layerDrawable = new LayerDrawable(layers);
                int width = layerDrawable.getIntrinsicWidth();
                int height = layerDrawable.getIntrinsicHeight();
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Bounds must be set before draw, because a drawable's bounds default to empty and
                // the bitmap would stay blank.
                layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                layerDrawable.draw(canvas);
                return bitmap;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Bitmap getDefaultIconBitmap() {
        return BitmapFactory.decodeResource(ContextHolder.context.getResources(), R.mipmap.a2);
    }

    /**
     * 缩放Bitmap
     *
     * @param origin    原图
     * @param newWidth  新图的宽
     * @param newHeight 新图的高
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        int height = origin.getHeight();
        int width = origin.getWidth();
        // The two axes get separate factors, so the aspect ratio is not kept: a 192x96 source
        // scaled to 50x50 gives 0.26 and 0.52.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
        return newBM;
    }
    public static Bitmap getIconBitmap(String pkg) {

        // A null or empty package name gets the default icon without any PackageManager call.
        if (TextUtils.isEmpty(pkg)) {
            return getDefaultIconBitmap();
        }

        try {
            Bitmap bitmap = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                bitmap = getAppIconBitmap(ContextHolder.context.getPackageManager(), pkg);
            } else {
                // Below API 26 a non-bitmap icon throws ClassCastException here, and the Exception
                // catch turns that into the default icon.
                BitmapDrawable bd = (BitmapDrawable) ContextHolder.context.getPackageManager().getApplicationIcon(pkg);
                bitmap = bd.getBitmap();
            }

            if (bitmap == null) {
                bitmap = getDefaultIconBitmap();
                return bitmap;
            }

            // Converts 50dp to pixels: at density 3.0 this is 150, so the icon comes out 150x150.
            int px = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 50,
                    ContextHolder.context.getResources().getDisplayMetrics());
            Bitmap tmp = scaleBitmap(bitmap, px, px);
            if (tmp != null && !tmp.isRecycled()) {
                // The copy is immutable (isMutable false) and keeps the scaled bitmap's config.
                bitmap = tmp.copy(tmp.getConfig(), false);
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                return bitmap;
            }
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
            // Asks for a collection after running out of memory, then falls through to the default
            // icon.
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (ExceptionInInitializerError e) {
            e.printStackTrace();
        }
        return getDefaultIconBitmap();
    }
}
