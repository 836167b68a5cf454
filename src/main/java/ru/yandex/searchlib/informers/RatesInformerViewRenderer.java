/*
 * Renders up to two currency rates from a RatesInformerData into the bar's RemoteViews. Each slot
 * is described by a RatesViewIdsHolder that names its currency icon, value, trend icon and divider
 * views. render fills the first slot and then the second, each only when its currency code is
 * non-empty, and hideRates sets every view of both slots to GONE. formatValue turns a value into
 * text using the data's two-character format, or falls back to a string resource.
 */
package ru.yandex.searchlib.informers;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import ru.yandex.searchlib.common.R;

public class RatesInformerViewRenderer implements InformerViewRenderer {

    /**
     * Ids of the first rate slot, including the divider view that setVisibility shows or hides
     * together with the slot.
     */
    public static final RatesViewIdsHolder firstViewIds = new RatesViewIdsHolder(
            0,
            R.id.yandex_bar_rates_first_currency,
            R.id.yandex_bar_rates_first_value,
            R.id.yandex_bar_rates_first_trend,
            R.id.yandex_bar_rates_divider
    );

    /**
     * Ids of the second rate slot, which is filled only when the data has a non-empty second
     * currency.
     */
    public static final RatesViewIdsHolder secondViewIds = new RatesViewIdsHolder(
            1,
            R.id.yandex_bar_rates_second_currency,
            R.id.yandex_bar_rates_second_value,
            R.id.yandex_bar_rates_second_trend,
            0
    );

    @NonNull
    private final RatesInformerData data;


    public RatesInformerViewRenderer(@NonNull RatesInformerData data) {
        this.data = data;
    }

    /**
     * Static, so it needs no data: all four views of both slots, dividers included, become GONE.
     */
    public static void hideRates(@NonNull RemoteViews remoteViews) {

        RatesInformerViewRenderer.setVisibility(remoteViews, firstViewIds, false);
        RatesInformerViewRenderer.setVisibility(remoteViews, secondViewIds, false);
    }

    @Override
    public void render(@NonNull Context context, @NonNull RemoteViews remoteViews, boolean showDescription) {
        // A null or empty first currency skips the slot entirely, and none of its views are
        // changed by this call.
        if (!TextUtils.isEmpty(data.getCurrency())) {
            final String formattedValue = formatValue(context, data.getValue(), data.getFormat());
            renderRate(context, remoteViews, firstViewIds, data.getCurrency(), formattedValue, data.getTrend());
        }
        // The second slot is checked on its own, so it can be filled even when the first was
        // skipped.
        if (!TextUtils.isEmpty(data.getSecondCurrency())) {
            final String formattedValue = formatValue(context, data.getSecondValue(), data.getSecondFormat());
            renderRate(context, remoteViews, secondViewIds, data.getSecondCurrency(), formattedValue, data.getSecondTrend());
        }
    }

    /**
     * Shows or hides all four views of a slot at once. GONE, rather than INVISIBLE, makes a hidden
     * slot take no layout space.
     */
    protected static void setVisibility(@NonNull RemoteViews remoteViews,
                                        @NonNull RatesViewIdsHolder viewIds, boolean isVisible) {
        final int viewVisibility = isVisible
                ? View.VISIBLE
                : View.GONE;
        remoteViews.setViewVisibility(viewIds.currencyIconViewId, viewVisibility);
        remoteViews.setViewVisibility(viewIds.valueViewId, viewVisibility);
        remoteViews.setViewVisibility(viewIds.trendIconViewId, viewVisibility);
        remoteViews.setViewVisibility(viewIds.rightDivider, viewVisibility);
    }

    @DrawableRes
    private static int getCurrencyIconResId(@NonNull Context context, @NonNull String currencySymbol) {
        // Builds the drawable name from the lowercased code and looks it up in the app's own
        // package; for example, "USD" gives searchlib_ic_currency_usd. getIdentifier returns 0
        // when no such drawable exists.
        final String resName = "searchlib_ic_currency_" + currencySymbol.toLowerCase();
        return context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
    }

    @DrawableRes
    protected int getTrendIconResId(@Nullable String type) {
        // 0 means no trend icon. It stays 0 for null, "ZERO" and any string other than the exact
        // uppercase "UPWARD" or "DOWNWARD".
        int resId = 0;
        if (type != null) {
            switch (type) {
                case "UPWARD":
                    resId = R.drawable.searchlib_ic_trend_up;
                    break;
                case "ZERO":
                    // No icon for the ZERO trend
                    break;
                case "DOWNWARD":
                    resId = R.drawable.searchlib_ic_trend_down;
                    break;
            }
        }
        return resId;
    }

    private void renderRate(@NonNull Context context,
                            @NonNull RemoteViews remoteViews,
                            @NonNull RatesViewIdsHolder viewIds,
                            @NonNull String currencySymbol,
                            @NonNull String value,
                            @Nullable String trend) {

        // Makes every view of the slot visible first. The trend view is decided again at the end,
        // and that later call must come after this one so that a missing trend icon overrides the
        // blanket VISIBLE.
        setVisibility(remoteViews, viewIds, true);
        remoteViews.setTextViewText(viewIds.valueViewId, value);

        remoteViews.setTextColor(
                viewIds.valueViewId,
                ContextCompat.getColor(context, R.color.searchlib_bar_text)
        );

        final int currencyIconResId = getCurrencyIconResId(context, currencySymbol);
        // When no drawable matches the currency, the icon view keeps whatever image it already
        // had.
        if (currencyIconResId != 0) {
            remoteViews.setImageViewResource(viewIds.currencyIconViewId, currencyIconResId);
        }

        final int trendIconResId = getTrendIconResId(trend);
        // A trend resolving to 0 hides the trend view; for example, a "ZERO" trend shows the value
        // and currency icon with no trend icon.
        if (trendIconResId != 0) {
            remoteViews.setImageViewResource(viewIds.trendIconViewId, trendIconResId);
            remoteViews.setViewVisibility(viewIds.trendIconViewId, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(viewIds.trendIconViewId, View.GONE);
        }
    }

    @Override
    public boolean isRenderable() {
        // Only the first currency decides renderability, so data with just a second currency is
        // not renderable.
        return hasFirstCurrency();
    }

    private boolean hasFirstCurrency() {
        return !TextUtils.isEmpty(data.getCurrency());
    }

    @NonNull
    @VisibleForTesting
    static String formatValue(@NonNull Context context, double value, @Nullable String format) {
        String result = null;
        // A null format, or one of any length other than 2, goes straight to the resource
        // fallback.
        if (format != null && format.length() == 2) {
            try {
                final DecimalFormatSymbols symbols = new DecimalFormatSymbols();
                final char decimalSeparator = format.charAt(0);
                symbols.setDecimalSeparator(decimalSeparator);

                // Only one character is parsed, so precision is 0 to 9. A non-digit makes parseInt
                // throw, and the catch below leaves result null.
                final int precision = Integer.parseInt(format.substring(1));
                final StringBuilder patternBuilder;
                // With zero precision the pattern is just "0", so the chosen separator never
                // appears in the output.
                if (precision == 0) {
                    patternBuilder = new StringBuilder("0");
                } else {
                    patternBuilder = new StringBuilder("0");
                    patternBuilder.append('.');
                    for (int i = 0; i < precision; i++) {
                        patternBuilder.append('0');
                    }
                }
                final String pattern = patternBuilder.toString();
                final DecimalFormat decimalFormat = new DecimalFormat(pattern, symbols);
                result = decimalFormat.format(value);
            } catch (Exception ignored) {
            }
        }
        // The string resource is formatted with the raw double. This covers null, malformed and
        // failing formats alike, so the method never returns null.
        if (result == null) {
            result = context.getString(R.string.searchlib_rates_currency_mask, value);
        }
        return result;
    }

    /**
     * Immutable bundle of one rate slot's four view ids, plus the id passed first to the
     * constructor.
     */
    private static class RatesViewIdsHolder {
        public final int id;
        @IdRes
        public final int currencyIconViewId;
        @IdRes
        public final int valueViewId;
        @IdRes
        public final int trendIconViewId;
        @IdRes
        public final int rightDivider;

        public RatesViewIdsHolder(int id, @IdRes int currencyIconViewId, @IdRes int valueViewId,
                                  @IdRes int trendIconViewId, @IdRes int rightDivider) {
            this.id = id;
            this.currencyIconViewId = currencyIconViewId;
            this.valueViewId = valueViewId;
            this.trendIconViewId = trendIconViewId;
            this.rightDivider = rightDivider;
        }
    }
}
