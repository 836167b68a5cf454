/*
 * Fills the weather part of a RemoteViews bar: temperature text, an icon and an optional
 * description. The icon source depends on the URI. An http or https URL goes through the blob
 * loader, whose consumer sets the icon when loading ends. A drawable resource URI is set directly.
 * Any other URI is opened and decoded through the content resolver on the calling thread. If no
 * icon can be obtained, the invalid-weather drawable is shown.
 */
package ru.yandex.searchlib.informers.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import java.io.FileInputStream;
import java.io.IOException;

import ru.yandex.searchlib.common.R;
import ru.yandex.searchlib.informers.BaseInformerViewRenderer;
import ru.yandex.searchlib.notification.InformerBitmapUtils;
import ru.yandex.searchlib.network.BlobLoader;
import ru.yandex.searchlib.network.FileCache;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.ResUrlHelper;
import ru.yandex.searchlib.util.Utils;

public class WeatherInformerViewRenderer extends BaseInformerViewRenderer {

    private static final String TAG = "[SL:WeatherRenderer]";

    final WeatherInformerData data;

    /**
     * Built on the blob loader file cache for the given context and used only for http and https
     * icon URLs.
     */
    private final BlobLoader<FileCache> blobLoader;

    public static void hideViews(RemoteViews views) {
        views.setViewVisibility(R.id.yandex_bar_weather_temperature, View.GONE);
        views.setViewVisibility(R.id.yandex_bar_weather_icon, View.GONE);
        views.setViewVisibility(R.id.yandex_bar_weather_description, View.GONE);
        views.setViewVisibility(R.id.yandex_bar_weather_right_divider, View.GONE);
    }

    public WeatherInformerViewRenderer(Context context, WeatherInformerData data) {
        this.data = data;
        blobLoader = new BlobLoader.Builder<>(BlobLoader.getCache(context)).build();
    }

    @Override
    public void render(Context context, RemoteViews views, boolean showDescription) {
        final Integer temperature = (null != data) ? data.getTemperature() : null;
        views.setViewVisibility(R.id.yandex_bar_weather_temperature, View.VISIBLE);
        // A null temperature shows an em dash, and zero uses its own string resource. Any other
        // value, for example -3, is passed as the argument of the mask string.
        views.setTextViewText(R.id.yandex_bar_weather_temperature,
                temperature == null ? "—"
                : temperature == 0
                ? context.getString(R.string.searchlib_weather_temperature_zero)
                : context.getString(R.string.searchlib_weather_temperature_mask, temperature));
        views.setTextColor(R.id.yandex_bar_weather_temperature,
                ContextCompat.getColor(context, R.color.searchlib_bar_text));

        final String iconUri = (null != data) ? data.getIconUri() : null;
        // MainInformers.isPresent decides whether there is an icon at all; if not, the
        // invalid-weather drawable is shown.
        if (!MainInformers.isPresent(iconUri)) {
            showDefaultIcon(views);
        } else {
            Uri uri = Uri.parse(iconUri);
            String scheme = uri.getScheme();
            // The scheme comparison is case-sensitive, so an uppercase HTTP scheme falls through
            // to the resource or content-resolver paths.
            if ("http".equals(scheme) || "https".equals(scheme)) {
                // The consumer sets the loaded bitmap on success, or the invalid-weather drawable
                // on failure, on this same RemoteViews instance.
                blobLoader.load(iconUri, BlobLoader.Transformer.BITMAP, new WeatherIconSetter(views));
            } else {
                if (ResUrlHelper.isDrawableUri(uri)) {
                    showIconResource(views, ResUrlHelper.getDrawableId(uri));
                } else {
                    // The file read and decode happen on the calling thread. A null bitmap falls
                    // back to the invalid-weather drawable.
                    showIconBitmap(views, loadBitmap(context, uri));
                }
            }
        }

        final String description = (null != data) ? data.getDescription(): null;
        // This branch sets only the divider and leaves the description view's visibility as the
        // views already had it.
        if (!showDescription || TextUtils.isEmpty(description)) {
            views.setViewVisibility(R.id.yandex_bar_weather_right_divider, View.VISIBLE);
        } else {
            views.setViewVisibility(R.id.yandex_bar_weather_description, View.VISIBLE);
            views.setTextViewText(R.id.yandex_bar_weather_description, description);
            views.setTextColor(R.id.yandex_bar_weather_description, ContextCompat.getColor(context,
                    R.color.searchlib_bar_text));
            views.setViewVisibility(R.id.yandex_bar_weather_right_divider, View.GONE);
        }
    }

    /**
     * Returns null if the descriptor cannot be opened, the stream cannot be decoded, or reading
     * throws IOException or runs out of memory. A decoded bitmap is passed through highlightBitmap
     * with the bar text colour.
     */
    private static Bitmap loadBitmap(Context context, Uri uri) {
        Bitmap result = null;
        FileInputStream stream = null;
        try {
            ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(uri, "r");
            if (fd == null) {
                Log.d(TAG, " Could not open file descriptor for URI: " + uri.toString());
                return null;
            } else {
                // Closing this stream also closes the descriptor, so the finally block only has to
                // close the stream.
                stream = new ParcelFileDescriptor.AutoCloseInputStream(fd);

            }
            result = BitmapFactory.decodeStream(stream);
            if (result != null) {
                result = InformerBitmapUtils.highlightBitmap(result,
                        ContextCompat.getColor(context, R.color.searchlib_bar_text));
            }
        } catch (IOException | OutOfMemoryError e) {
            Log.e(TAG, "", e);
        } finally {
            // The early return above still runs this block, with stream still null.
            Utils.closeQuietly(stream);
        }
        return result;
    }

    /**
     * Also called by WeatherIconSetter. A null bitmap falls back to the invalid-weather drawable.
     */
    static void showIconBitmap(RemoteViews views, Bitmap bitmap) {
        views.setViewVisibility(R.id.yandex_bar_weather_icon, View.VISIBLE);
        if (bitmap != null) {
            views.setImageViewBitmap(R.id.yandex_bar_weather_icon, bitmap);
        } else {
            showIconResource(views, 0);
        }
    }

    /**
     * A resource id of 0 means none and selects the invalid-weather drawable. The icon view is
     * made visible in both cases.
     */
    private static void showIconResource(RemoteViews views, int iconResource) {
        views.setViewVisibility(R.id.yandex_bar_weather_icon, View.VISIBLE);
        if (iconResource != 0) {
            views.setImageViewResource(R.id.yandex_bar_weather_icon, iconResource);
        } else {
            views.setImageViewResource(R.id.yandex_bar_weather_icon,
                    R.drawable.searchlib_informer_weather_invalid);
        }
    }

    static void showDefaultIcon(RemoteViews views) {
        showIconResource(views, 0);
    }

    /**
     * Receives the blob loader result for one RemoteViews instance. The result is cast to Bitmap,
     * which matches the BITMAP transformer requested in render.
     */
    static final class WeatherIconSetter implements BlobLoader.Consumer {

        private final RemoteViews views;

        WeatherIconSetter(RemoteViews views) {
            this.views = views;
        }

        @Override
        public final void onFailed() {
            showDefaultIcon(views);
        }

        @Override
        public final void onLoaded(Object result) {
            final Bitmap bitmap = (Bitmap) result;
            showIconBitmap(views, bitmap);
        }
    }
}
