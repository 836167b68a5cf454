package ru.yandex.yandexbus.inhouse.utils.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.util.LruCache;

public class BitmapLruCache<K> extends LruCache<K, Bitmap> {

    private static int calculateMemoryCacheSize(@NonNull Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean largeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
        int memoryClass = am.getMemoryClass();
        if (largeHeap) {
            memoryClass = am.getLargeMemoryClass();
        }
        // Cache budget is one seventh of the per-app heap limit in bytes; e.g. a 64 MB memory
        // class gives 1048576*64/7 = 9586980 bytes. The long multiply avoids int overflow before
        // the cast.
        return (int) (1024L * 1024L * memoryClass / 7);
    }

    public BitmapLruCache(Context context) {
        super(calculateMemoryCacheSize(context));
    }

    @Override
    protected int sizeOf(K key, Bitmap value) {
        // Entries are weighed in bytes so the byte budget from calculateMemoryCacheSize applies.
        return value.getByteCount();
    }

    @Override
    protected void entryRemoved(boolean evicted, K key, Bitmap oldValue, Bitmap newValue) {
        // Every removed or replaced bitmap is recycled, unless it is put again as the new value,
        // so callers must not keep using a bitmap after it leaves the cache.
        if (oldValue != newValue) {
            oldValue.recycle();
        }
    }
}
