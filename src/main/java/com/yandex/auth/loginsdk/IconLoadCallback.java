/*
 * Keeps the image view to fill and, when the image loader delivers the bitmap, hands both to
 * SdkLoginFragment.showIcon.
 */
package com.yandex.auth.loginsdk;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.yandex.auth.ob.ImageLoader;

/**
 * Shows the requesting app's icon once it has loaded.
 */
final class IconLoadCallback implements ImageLoader.Listener {
    private final ImageView icon;

    IconLoadCallback(ImageView icon) {
        this.icon = icon;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        SdkLoginFragment.showIcon(icon, bitmap);
    }
}
