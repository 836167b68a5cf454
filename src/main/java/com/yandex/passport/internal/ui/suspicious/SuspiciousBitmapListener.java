/*
 * Event observer that shows each delivered Bitmap in the ImageView it was created with.
 */
package com.yandex.passport.internal.ui.suspicious;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.yandex.passport.internal.ui.livedata.EventObserver;

final class SuspiciousBitmapListener implements EventObserver {
    private final ImageView imageView;

    private SuspiciousBitmapListener(ImageView imageView) {
        this.imageView = imageView;
    }

    public static EventObserver create(ImageView imageView) {
        return new SuspiciousBitmapListener(imageView);
    }

    @Override
    public final void onChanged(Object bitmap) {
        // Casting null succeeds, so a null value reaches setImageBitmap unchanged.
        imageView.setImageBitmap((Bitmap) bitmap);
    }
}
