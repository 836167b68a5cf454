/*
 * Interface for optionally transforming a bitmap, keyed by a transform string.
 */
package com.yandex.common.loaders.images;

import android.graphics.Bitmap;

public interface ImageTransformer {

    boolean shouldTransform();

    Bitmap getBitmap();

    Bitmap transform(Bitmap bitmap);

    String getTransformKey();
}
