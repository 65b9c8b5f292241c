/*
 * Glide bitmap transformation that redraws a bitmap at its own size with corners rounded by a
 * radius fixed at construction; equals and hashCode depend only on that radius.
 */
package com.torteren.batman.lib.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;
import java.util.Objects;

/**
 * 矩形圆角
 *
 * bumptech
 * Creating RoundedTransformation
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    public float radius = 0f;

    public RoundedCornersTransformation(final int radius) {
        super();
        // Converts the dp argument to pixels with the system density: 8 at density 2.75 gives
        // 22.0.
        this.radius = Resources.getSystem().getDisplayMetrics().density * radius;
    }

    @Override public Bitmap transform(
            @NonNull final BitmapPool pool, @NonNull final Bitmap source,
            final int outWidth, final int outHeight) {
        if (source == null) {
            return null;
        }

        Bitmap result;
        // outWidth and outHeight are ignored; the result always matches the source dimensions.
        result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // With this shader, only the area inside the rounded rectangle receives source pixels.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF outRect = new RectF(0, 0, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(outRect, radius, radius, paint);
        return result;
    }


    /**
     * Adds nothing to the digest, so the radius takes no part in Glide's disk cache key.
     */
    @Override public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }

    @Override public boolean equals(@Nullable Object o) {
        return o instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation)o).radius == radius;
    }

    @Override public int hashCode() {
        // Hashes a string such as "RoundedCornersTransformation22.0", so equal radii give equal
        // hashes, in line with equals.
        return Objects.hash(getClass().getSimpleName() + radius);
    }
}
