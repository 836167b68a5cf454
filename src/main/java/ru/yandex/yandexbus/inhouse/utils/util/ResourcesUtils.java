/*
 * Helpers that read app resources: plural strings with or without format values, the two bundled
 * fonts, the rouble symbol and a drawable uri, plus drawing a Drawable into a new Bitmap. Many
 * public methods are aliases. The plural ones all end in getFormattedString, the font ones in
 * getRegularTypeface or getMediumTypeface, and toBitmap in drawToBitmap. A change to one core
 * method therefore reaches every caller of its aliases.
 */
package ru.yandex.yandexbus.inhouse.utils.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.PluralsRes;

import androidx.core.content.res.ResourcesCompat;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.utils.android.ResourcesKt;

import timber.log.Timber;

public class ResourcesUtils {

    public static String getFormattedString(Resources res, int stringId, int quantity, Object... args) {

        // An empty args array picks the overload that takes no format values; otherwise args are
        // passed on as the values for the plural's placeholders.
        if (args.length == 0)
            return ResourcesKt.getQuantityStringOrEmpty(res, stringId, quantity);
        else
            return ResourcesKt.getQuantityStringOrEmpty(res, stringId, quantity, args);
    }

    /**
     * Returns null for a null drawable, or when the bitmap can't be allocated; the
     * OutOfMemoryError is logged, not thrown. Width and height must be positive, because
     * Bitmap.createBitmap rejects zero or negative sizes with an IllegalArgumentException, which
     * is not caught here.
     */
    public static Bitmap drawToBitmap(Drawable drawable, int width, int height) {
        if (drawable == null) {
            return null;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Stretches the drawable over the whole bitmap. setBounds changes the drawable's own
            // bounds, so the caller's drawable keeps them after the call. For example, width 48
            // and height 32 give bounds from 0,0 to 48,32.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError error) {
            Timber.e(error);
        }
        return null;
    }

    @SuppressLint("PrivateResource")
    public static Typeface getRegularTypeface(Context context) {
        return ResourcesCompat.getFont(context, R.font.ya_regular);
    }

    @SuppressLint("PrivateResource")
    public static Typeface getMediumTypeface(Context context) {
        return ResourcesCompat.getFont(context, R.font.ya_medium);
    }

    /**
     * The plural form for the quantity, formatted with the arguments; empty when it can't be had.
     */
    public static String getQuantityString(Resources res, @PluralsRes int pluralsId, int quantity, Object... args) {
        return getFormattedString(res, pluralsId, quantity, args);
    }

    /**
     * Gives the same result as getQuantityString. This method and the three plural aliases after
     * it pass their arguments unchanged to getFormattedString.
     */
    public static String formatPlural(Resources res, @PluralsRes int pluralsId, int quantity, Object... args) {
        return getFormattedString(res, pluralsId, quantity, args);
    }

    public static String formatPlurals(Resources res, @PluralsRes int pluralsId, int quantity, Object... args) {
        return getFormattedString(res, pluralsId, quantity, args);
    }

    public static String getPlural(Resources res, @PluralsRes int pluralsId, int quantity, Object... args) {
        return getFormattedString(res, pluralsId, quantity, args);
    }

    public static String getPluralText(Resources res, @PluralsRes int pluralsId, int quantity, Object... args) {
        return getFormattedString(res, pluralsId, quantity, args);
    }

    /**
     * loadRegularTypeface and getTypeface both return the regular font; loadMediumTypeface returns
     * the medium one.
     */
    public static Typeface loadRegularTypeface(Context context) {
        return getRegularTypeface(context);
    }

    public static Typeface getTypeface(Context context) {
        return getRegularTypeface(context);
    }

    public static Typeface loadMediumTypeface(Context context) {
        return getMediumTypeface(context);
    }

    public static Bitmap toBitmap(Drawable drawable, int width, int height) {
        return drawToBitmap(drawable, width, height);
    }

    public static String getRubSymbol(Context context) {
        return context.getString(R.string.currency_symbol_rub);
    }

    /**
     * The app's own drawable as a resource uri, for loaders that take uris.
     */
    public static Uri drawableUri(@DrawableRes int drawableId) {
        // Builds an android.resource uri whose authority is the Java package of the R class and
        // whose path is the numeric id, so id 42 gives the path /42.
        return Uri.parse("android.resource://" + R.class.getPackage().getName() + "/" + drawableId);
    }
}
