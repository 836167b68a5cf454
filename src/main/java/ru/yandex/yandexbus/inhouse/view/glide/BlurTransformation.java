/*
 * Glide bitmap transformation that shrinks the source by a sampling factor into a pooled bitmap,
 * blurs it with Blur.blur and returns the result as a pooled resource. Radius and sampling make up
 * a string key that drives equality, hashing and the disk cache key, so instances with the same
 * parameters share cache entries. Instances come from the Builder, which supplies a context so the
 * application's bitmap pool can be fetched.
 */
package ru.yandex.yandexbus.inhouse.view.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import ru.yandex.yandexbus.inhouse.view.Blur;

public class BlurTransformation implements Transformation<Bitmap> {

    private static final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    public static Builder builder() {
        return new Builder();
    }

    private final BitmapPool bitmapPool;

    private final int radius;
    private final int sampling;

    private final String key;
    private byte[] keyBytes;

    private BlurTransformation(Context context, int radius, int sampling) {
        this.bitmapPool = Glide.get(context.getApplicationContext()).getBitmapPool();
        this.radius = radius;
        this.sampling = sampling;
        // The key encodes both parameters; for example, radius 8 with sampling 1 gives
        // "BlurTransformation:8,1". Changing the format changes the key of every cached result.
        this.key = "BlurTransformation:" + radius + "," + sampling;
        this.keyBytes = key.getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public final Resource<Bitmap> transform(Context context,
                                      Resource<Bitmap> resource,
                                      int outWidth, int outHeight) {
        final Bitmap source = resource.get();

        final int width = source.getWidth();
        final int height = source.getHeight();
        // Integer division: a 101x50 source with sampling 2 becomes 50x25. Sampling must be at
        // least 1, because 0 divides by zero.
        final int scaledWidth = width / sampling;
        final int scaledHeight = height / sampling;

        Bitmap bitmap = bitmapPool.get(scaledWidth, scaledHeight, bitmapConfig);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling makes the full-size source, drawn at 0,0, fill the
        // smaller bitmap. FILTER_BITMAP_FLAG smooths the downscale.
        canvas.scale(1f / sampling, 1f / sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, 0, 0, paint);

        // outWidth and outHeight are ignored, so the output size is always the source size divided
        // by sampling.
        return BitmapResource.obtain(Blur.blur(context, bitmap, radius), bitmapPool);
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(keyBytes);
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o != null && o.getClass() == getClass() && key.equals(((BlurTransformation)o).key));
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    public static final class Builder {
        /**
         * Public fields, so callers can also set them directly. Sampling has no fluent setter and
         * defaults to 1, which means no downscale.
         */
        public int radius = 8;
        public int sampling = 1;
        private Builder() { }

        public Builder radius(int radius) {
            this.radius = radius;
            return this;
        }

        public BlurTransformation build(Context context) {
            return new BlurTransformation(context, radius, sampling);
        }
    }
}
