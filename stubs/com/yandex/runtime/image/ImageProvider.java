// Stand-in of the map SDK runtime (com.yandex.runtime): an icon for a map object; the stand-in only keeps it, it draws nothing.
package com.yandex.runtime.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public abstract class ImageProvider {
    private final boolean cacheable;

    public ImageProvider() { this(true); }
    public ImageProvider(boolean cacheable) { this.cacheable = cacheable; }
    public boolean isCacheable() { return cacheable; }
    public abstract String getId();
    public abstract Bitmap getImage();

    public static ImageProvider fromBitmap(Bitmap bitmap) {
        return new ImageProvider() {
            public String getId() { return "bitmap:" + System.identityHashCode(bitmap); }
            public Bitmap getImage() { return bitmap; }
        };
    }

    public static ImageProvider fromResource(Context context, int resourceId) {
        return new ImageProvider() {
            public String getId() { return "resource:" + resourceId; }
            public Bitmap getImage() { return BitmapFactory.decodeResource(context.getResources(), resourceId); }
        };
    }
}
