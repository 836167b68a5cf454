/*
 * Turns drawable resources into mapkit image providers. The drawable is loaded through
 * AppCompatDrawableManager, drawn to a bitmap, given a shadow if asked, and then wrapped in an
 * ImageProvider.
 */
package ru.yandex.yandexbus.inhouse.utils.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatDrawableManager;

import com.yandex.runtime.image.ImageProvider;

import ru.yandex.yandexbus.inhouse.utils.util.DrawableUtil;

public class MapUtil {

    public static ImageProvider createImageProvider(Context context, @DrawableRes int id) {
        // Delegates to the three-argument form with the shadow turned off.
        return createImageProvider(context, id, false);
    }

    public static ImageProvider createImageProvider(Context context, @DrawableRes int id, boolean useShadow) {
        ImageProvider imageProvider = null;
        Drawable drawable = AppCompatDrawableManager.get().getDrawable(context, id);
        if (drawable != null) {
            Bitmap bitmap = DrawableUtil.drawableToBitmap(drawable);
            if (useShadow) {
                bitmap = DrawableUtil.addShadow(bitmap);
            }
            imageProvider = ImageProvider.fromBitmap(bitmap);
        }
        // Null when the resource gives no drawable, so callers must check for it.
        return imageProvider;
    }
}
