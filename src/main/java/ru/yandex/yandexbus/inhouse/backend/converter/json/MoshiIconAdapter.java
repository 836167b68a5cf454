/*
 * Moshi adapter that turns an icon URL in JSON into a MoshiIconData holding the URL plus a
 * downloaded bitmap, and writes back only the URL.
 */
package ru.yandex.yandexbus.inhouse.backend.converter.json;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import ru.yandex.yandexbus.R;

import timber.log.Timber;

public class MoshiIconAdapter {

    private Context context;

    public MoshiIconAdapter(@NonNull Context context) {
        this.context = context;
    }

    @ToJson
    public String toJson(MoshiIconData moshiIconData) {
        return moshiIconData.url;
    }

    @FromJson
    public MoshiIconData fromJson(String url) {
        MoshiIconData iconData = null;
        // Icons are fetched square, with the carsharing big-zoom dimension in pixels as both width
        // and height.
        final int size = context.getResources().getDimensionPixelSize(R.dimen.carsharing_big_zoom_size);
        try {
            // get() blocks the calling thread until Glide delivers the bitmap, and the downloaded
            // source data is kept in Glide's disk cache.
            Bitmap bitmap = Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .submit(size, size)
                    .get();
            iconData = new MoshiIconData(url, bitmap);
        } catch (Exception e) {
            Timber.e(e);
        }
        // Null when the download or decode failed; the error is only logged.
        return iconData;
    }
}
