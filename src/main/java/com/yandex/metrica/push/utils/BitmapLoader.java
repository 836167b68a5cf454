/*
 * Fetches image bytes for a URL from a data source built once from the Context, then decodes them
 * into a Bitmap downsampled toward a target size given in dp. The public method converts dp to
 * pixels with the screen density. The private method reads only the image bounds first, derives a
 * sample size from them, then decodes again.
 */
package com.yandex.metrica.push.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yandex.metrica.push.impl.bd;
import com.yandex.metrica.push.impl.be;

public class BitmapLoader {

    private final bd dataSource;

    public BitmapLoader(Context context) {
        dataSource = new be(context).a;
    }

    public final Bitmap a(Context context, String url,
                          float widthDps, float heightDps) {
        return decodeScaled(
            url,
            context.getResources().getDisplayMetrics().density,
            widthDps,
            heightDps
        );
    }

    private Bitmap decodeScaled(String publicUrl, float density, float widthDps, float heightDps) {
        float widthPixels = widthDps * density;
        float heightPixels = heightDps * density;

        Bitmap bitmap = null;
        byte[] imageArray = dataSource.a(publicUrl);
        // When the data source returns no bytes, the result is null.
        if (imageArray != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(imageArray, 0, imageArray.length, options);

            // A non-positive target dimension is not limited, so its factor is 1. Example: an
            // 800x400 image with a 100x100 dp target at density 2 gives factors 4 and 2, so
            // inSampleSize becomes 4.
            float widthScaleFactor = widthDps > 0 ? options.outWidth / widthPixels : 1f;
            float heightScaleFactor = heightDps > 0 ? options.outHeight / heightPixels : 1f;
            float scaleFactor = Math.max(widthScaleFactor, heightScaleFactor);

            options.inJustDecodeBounds = false;
            options.inSampleSize = Math.round(scaleFactor);
            bitmap = BitmapFactory.decodeByteArray(imageArray, 0, imageArray.length, options);
        }
        return bitmap;
    }
}
