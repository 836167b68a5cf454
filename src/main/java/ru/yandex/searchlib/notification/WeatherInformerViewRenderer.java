/*
 * Fills the weather part of a notification bar's RemoteViews from WeatherInformerData: the
 * temperature text, an icon and, when few other items share the bar, a description. The icon
 * string is parsed as a URI and loaded by scheme. Schemes starting with "http" go through
 * ImageLoader, "drawable" URIs use the host as a resource id, and anything else is read through
 * ContentResolver and decoded. A missing or failed icon hides the icon view, and hide hides all
 * three weather views.
 */
package ru.yandex.searchlib.notification;

import android.content.ContentResolver;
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

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

import ru.yandex.searchlib.network.ImageLoader;
import ru.yandex.searchlib.resources.LibResources;
import ru.yandex.searchlib.util.Utils;
import ru.yandex.searchlib.util.Logger;

class WeatherInformerViewRenderer implements InformerViewRenderer {

    private static final String TAG = "[YSearchLib:WeatherInformerViewRenderer]";

    @NonNull
    private WeatherInformerData mWeatherInformerData;

    public WeatherInformerViewRenderer(@NonNull WeatherInformerData weatherInformerData) {
        mWeatherInformerData = weatherInformerData;
    }

    @Override
    public boolean canBeShown() {
        // Both a temperature other than -273 and a non-null icon string are required.
        return isValidTemperature() && isValidImage();
    }

    @Override
    public void show(@NonNull final Context context,
                     @NonNull final RemoteViews remoteViews,
                     final int countAdditional) {

        remoteViews.setViewVisibility(LibResources.Ids.yandex_bar_weather_value, View.VISIBLE);
        remoteViews.setTextViewText(LibResources.Ids.yandex_bar_weather_value,
                getTemperatureString(context));
        remoteViews.setTextColor(LibResources.Ids.yandex_bar_weather_value,
                ContextCompat.getColor(context, LibResources.Colors.searchlib_bar_text));
        // The icon is set after the text; for http icons the bitmap is applied only when
        // ImageLoader calls the listener.
        loadIcon(context, remoteViews);

        // When countAdditional is 2 or more the description is hidden; with 0 or 1 it is shown in
        // the bar text color.
        if (countAdditional > 1) {
            remoteViews.setViewVisibility(LibResources.Ids.yandex_bar_weather_description,
                    View.GONE);
        } else {
            remoteViews.setViewVisibility(LibResources.Ids.yandex_bar_weather_description,
                    View.VISIBLE);
            // A null description is passed through as is.
            remoteViews.setTextViewText(LibResources.Ids.yandex_bar_weather_description,
                    mWeatherInformerData.getDescription());
            remoteViews.setTextColor(LibResources.Ids.yandex_bar_weather_description,
                    ContextCompat.getColor(context, LibResources.Colors.searchlib_bar_text));
        }
    }

    /**
     * Decodes an icon whose URI is neither http nor drawable through ContentResolver. It returns
     * null when there is no icon, when the descriptor cannot be opened, when decoding fails, or
     * when an IOException or OutOfMemoryError occurs before decoding finishes. If an
     * OutOfMemoryError comes from highlightBitmap, the decoded bitmap without highlighting is
     * returned, because bitmap was already assigned.
     */
    private @Nullable Bitmap generateBitmap(@NonNull final Context context) {

        if (!isValidImage()) {
            return null;
        }

        Bitmap bitmap = null;
        FileInputStream inputStream = null;
        try {
            final String weatherIcon = mWeatherInformerData.getIcon();
            final Uri weatherUri = Uri.parse(weatherIcon);
            final ContentResolver contentResolver = context.getContentResolver();
            // "r" opens the file read-only; a null result is logged and gives no icon.
            final ParcelFileDescriptor parcelFileDescriptor =
                    contentResolver.openFileDescriptor(weatherUri, "r");
            if (parcelFileDescriptor == null) {
                Logger.log(TAG, " Could not open file descriptor for URI: "
                        + weatherIcon);
                return null;
            }

            final FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            inputStream = new FileInputStream(fileDescriptor);
            bitmap = BitmapFactory.decodeStream(inputStream);
            if (bitmap != null) {
                // Recolored with the same bar text color used for the temperature and description
                // text.
                bitmap = InformerBitmapUtils.highlightBitmap(bitmap,
                                ContextCompat
                                        .getColor(context, LibResources.Colors.searchlib_bar_text));
            }
        } catch (IOException | OutOfMemoryError e) {
            Logger.log(TAG, "", e);
        } finally {
            // Closes the stream on every path; the stream is still null if no descriptor was
            // opened.
            Utils.closeQuietly(inputStream);
        }
        return bitmap;
    }

    private void loadIcon(@NonNull final Context context,
                          @NonNull final RemoteViews remoteViews) {
        // With no icon string, the icon view is hidden.
        if (!isValidImage()) {
            setWeatherIcon(remoteViews, null);
            return;
        }

        final Uri uri = Uri.parse(mWeatherInformerData.getIcon());
        final String scheme = uri.getScheme();
        // Any scheme starting with "http", so both http and https, goes through ImageLoader; its
        // listener shows the loaded bitmap, or hides the view on a null bitmap or a failure.
        if (scheme != null && scheme.startsWith("http")) {
            ImageLoader.load(context, uri, new ImageLoader.ImageLoadListener() {
                @Override
                public void onLoaded(@Nullable Bitmap bitmap) {
                    setWeatherIcon(remoteViews, bitmap);
                }

                @Override
                public void onFailed(@NonNull Throwable e) {
                    setWeatherIcon(remoteViews, null);
                }
            });
        } else if (scheme != null && scheme.equals("drawable")) {
            final String host = uri.getHost();
            int icon = 0;
            try {
                icon = Integer.parseInt(host);
            } catch (NumberFormatException ignored) {
                //do nothing here
            }

            setWeatherIcon(remoteViews, icon);
        } else {
            // Any other scheme, or a URI with no scheme at all, is decoded locally.
            setWeatherIcon(remoteViews, generateBitmap(context));
        }
    }

    /**
     * Hides all three views that show makes visible.
     */
    public static void hide(@NonNull final RemoteViews remoteViews) {
        remoteViews.setViewVisibility(LibResources.Ids.yandex_bar_weather_value, View.GONE);
        remoteViews.setViewVisibility(LibResources.Ids.yandex_bar_weather_icon, View.GONE);
        remoteViews.setViewVisibility(LibResources.Ids.yandex_bar_weather_description, View.GONE);
    }

    private boolean isValidTemperature() {
        // A temperature of -273 counts as no valid reading.
        return mWeatherInformerData.getTemperature() != -273;
    }

    private boolean isValidImage() {
        return mWeatherInformerData.getIcon() != null;
    }

    @NonNull
    private String getTemperatureString(@NonNull Context context) {
        final int temperature = mWeatherInformerData.getTemperature();
        // Zero has its own string resource; any other value, such as -5, is formatted into the
        // mask resource as an integer using the default locale.
        return temperature == 0 ?
                context.getString(LibResources.Strings.searchlib_weather_temperature_zero) :
                String.format(
                        context.getString(LibResources.Strings.searchlib_weather_temperature_mask),
                        temperature
                );
    }

    private static void setWeatherIcon(@NonNull final RemoteViews remoteViews,
                                @Nullable final Bitmap icon) {
        // A null bitmap hides the view instead of setting an empty image.
        if (icon != null) {
            remoteViews.setViewVisibility(LibResources.Ids.yandex_bar_weather_icon, View.VISIBLE);
            remoteViews.setImageViewBitmap(LibResources.Ids.yandex_bar_weather_icon, icon);
        } else {
            remoteViews.setViewVisibility(LibResources.Ids.yandex_bar_weather_icon, View.GONE);
        }
    }

    private static void setWeatherIcon(@NonNull final RemoteViews remoteViews,
                                final int icon) {
        // A resource id of 0, which loadIcon uses for a host it cannot parse, hides the view.
        if (icon != 0) {
            remoteViews.setViewVisibility(LibResources.Ids.yandex_bar_weather_icon, View.VISIBLE);
            remoteViews.setImageViewResource(LibResources.Ids.yandex_bar_weather_icon, icon);
        } else {
            remoteViews.setViewVisibility(LibResources.Ids.yandex_bar_weather_icon, View.GONE);
        }
    }
}
