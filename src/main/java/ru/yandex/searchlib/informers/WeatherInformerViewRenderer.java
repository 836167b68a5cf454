/*
 * Draws weather into RemoteViews: temperature text, an icon, and the condition text when
 * descriptions are requested. The icon source depends on the image URI scheme. An http-prefixed
 * scheme is loaded asynchronously through ImageLoader. The "drawable" scheme carries a numeric
 * resource id in the host. Any other scheme is opened through the ContentResolver, decoded and
 * tinted. hideWeatherViews hides all three views that render may show.
 */
package ru.yandex.searchlib.informers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RemoteViews;

import java.io.FileInputStream;
import java.io.IOException;

import ru.yandex.searchlib.common.R;
import ru.yandex.searchlib.notification.InformerBitmapUtils;
import ru.yandex.searchlib.network.ImageLoader;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.Utils;

public class WeatherInformerViewRenderer implements InformerViewRenderer {
    @NonNull
    private WeatherInformerData weatherInformerData;

    public WeatherInformerViewRenderer(@NonNull final WeatherInformerData weatherInformerData) {
        this.weatherInformerData = weatherInformerData;
    }

    public static void hideWeatherViews(@NonNull final RemoteViews target){
        target.setViewVisibility(R.id.yandex_bar_weather_value, View.GONE);
        target.setViewVisibility(R.id.yandex_bar_weather_icon, View.GONE);
        target.setViewVisibility(R.id.yandex_bar_weather_description, View.GONE);
    }

    @Override
    public boolean isRenderable() {
        // A temperature of -273 or a null image URL makes the data unrenderable.
        return hasTemperature() && hasImage();
    }

    @Override
    public void render(@NonNull final Context context,
                       @NonNull final RemoteViews target,
                       final boolean showDescription) {
        target.setViewVisibility(R.id.yandex_bar_weather_value, View.VISIBLE);
        target.setTextViewText(R.id.yandex_bar_weather_value, formatTemperature(context));
        target.setTextColor(R.id.yandex_bar_weather_value, ContextCompat.getColor(context,
                R.color.searchlib_bar_text));

        // For http icons the image is applied when the load finishes, which may be after render
        // returns.
        loadIcon(context, target);

        if (showDescription) {
            target.setViewVisibility(R.id.yandex_bar_weather_description, View.VISIBLE);
            target.setTextViewText(R.id.yandex_bar_weather_description, weatherInformerData.getWeatherCondition());
            target.setTextColor(R.id.yandex_bar_weather_description, ContextCompat.getColor(context,
                    R.color.searchlib_bar_text));
        } else {
            target.setViewVisibility(R.id.yandex_bar_weather_description, View.GONE);
        }
    }

    @Nullable
    private Bitmap loadLocalBitmap(@NonNull final Context context) {
        Bitmap bitmap = null;
        // The hasImage check keeps Uri.parse from receiving a null string.
        if (hasImage()) {
            FileInputStream inputStream = null;
            try {
                final String imageUri = weatherInformerData.getImageUrl();

                final ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(Uri.parse(imageUri), "r");
                if (fd != null) {
                    // AutoCloseInputStream closes the descriptor along with the stream, so
                    // closeQuietly in finally releases both.
                    inputStream = new ParcelFileDescriptor.AutoCloseInputStream(fd);
                    bitmap = BitmapFactory.decodeStream(inputStream);
                    if (bitmap != null) {
                        bitmap = InformerBitmapUtils.highlightBitmap(bitmap,
                                ContextCompat.getColor(context, R.color.searchlib_bar_text));
                    }
                } else {
                    Log.e("[YSearchLib:WeatherInformerViewRenderer]",
                            " Could not open file descriptor for URI: " + imageUri);
                }
            } catch (final IOException | OutOfMemoryError e) {
                Log.d("[YSearchLib:WeatherInformerViewRenderer]", "", e);
            } finally {
                Utils.closeQuietly(inputStream);
            }
        }
        return bitmap;
    }

    private void loadIcon(@NonNull final Context context, @NonNull final RemoteViews remoteViews) {
        if (hasImage()) {
            final Uri imageUri = Uri.parse(weatherInformerData.getImageUrl());
            final String scheme = imageUri.getScheme();
            // startsWith("http") matches both http and https.
            if (scheme != null && scheme.startsWith("http")) {
                ImageLoader.load(context, imageUri, new ImageLoader.ImageLoadListener() {
                    @Override
                    public void onLoaded(@Nullable final Bitmap bitmap) {
                        // The listener sets or hides the icon on the same RemoteViews object
                        // passed to render; a failure hides the icon.
                        setIconBitmap(remoteViews, bitmap);
                    }

                    @Override
                    public void onFailed(@NonNull final Throwable error) {
                        setIconBitmap(remoteViews, null);
                    }
                });
            } else if (scheme != null && scheme.equals("drawable")) {
                final String host = imageUri.getHost();
                int drawableResId = 0;
                try {
                    drawableResId = Integer.parseInt(host);
                } catch (NumberFormatException ignored) {
                }
                setIconResource(remoteViews, drawableResId);
            } else {
                final Bitmap bitmap = loadLocalBitmap(context);
                setIconBitmap(remoteViews, bitmap);
            }
        } else {
            setIconBitmap(remoteViews, null);
        }
    }

    private boolean hasTemperature() {
        // Exactly -273 counts as no temperature; every other value, including 0, passes.
        return weatherInformerData.getTemperature() != -273;
    }

    private boolean hasImage() {
        return weatherInformerData.getImageUrl() != null;
    }

    @NonNull
    private String formatTemperature(@NonNull final Context context) {
        final int temperature = weatherInformerData.getTemperature();

        final String value;
        // Zero uses its own string resource. Any other value, such as -5, is passed as the single
        // argument to the mask string.
        if (temperature == 0) {
            value = context.getString(R.string.searchlib_weather_temperature_zero);
        } else {
            value = String.format(context.getString(R.string.searchlib_weather_temperature_mask), temperature);
        }
        return value;
    }

    /**
     * A null bitmap hides the icon view rather than leaving an earlier image visible.
     */
    private static void setIconBitmap(@NonNull final RemoteViews remoteViews,
                                      @Nullable final Bitmap bitmap) {
        if (bitmap != null) {
            remoteViews.setViewVisibility(R.id.yandex_bar_weather_icon, View.VISIBLE);
            remoteViews.setImageViewBitmap(R.id.yandex_bar_weather_icon, bitmap);
        } else {
            remoteViews.setViewVisibility(R.id.yandex_bar_weather_icon, View.GONE);
        }
    }

    /**
     * Resource id 0, which loadIcon uses when parsing fails, hides the icon view.
     */
    private static void setIconResource(@NonNull final RemoteViews remoteViews, final int resourceId) {
        if (resourceId != 0) {
            remoteViews.setViewVisibility(R.id.yandex_bar_weather_icon, View.VISIBLE);
            remoteViews.setImageViewResource(R.id.yandex_bar_weather_icon, resourceId);
        } else {
            remoteViews.setViewVisibility(R.id.yandex_bar_weather_icon, View.GONE);
        }
    }
}
