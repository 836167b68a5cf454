/*
 * Draws up to two currency rates into a notification's RemoteViews. Each slot is a fixed set of
 * view ids for a currency icon, value text, trend icon and divider. show fills a slot only when
 * its currency is non-empty: it makes the slot visible, sets the formatted value and text colour,
 * looks up a currency drawable by name, and shows or hides the trend icon. show leaves slots with
 * no currency untouched, so hiding them is the job of the static hide method. The value text comes
 * from a two-character format of separator plus digit count, or from a string resource mask when
 * that format is missing or unusable.
 */
package ru.yandex.searchlib.notification;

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

import ru.yandex.searchlib.resources.LibResources;

/* package */ class RatesInformerViewRenderer implements InformerViewRenderer {

    /**
     * Groups the view ids that make up one rate slot; id holds 0 for the first slot and 1 for the
     * second, as set below.
     */
    private static class RatesViewIdsHolder {
        @IdRes
        public final int currencyId;
        @IdRes
        public final int valueId;
        @IdRes
        public final int trendId;
        @IdRes
        public final int dividerId;
        public final int id;

        public RatesViewIdsHolder(final int id,
                                  @IdRes final int currencyId,
                                  @IdRes final int valueId,
                                  @IdRes final int trendId,
                                  @IdRes final int dividerId) {
            this.currencyId = currencyId;
            this.valueId = valueId;
            this.trendId = trendId;
            this.id = id;
            this.dividerId = dividerId;
        }
    }

    public static final RatesViewIdsHolder RATES_VIEW1 =
            new RatesViewIdsHolder(
                    0,
                    LibResources.Ids.yandex_bar_rates_first_currency,
                    LibResources.Ids.yandex_bar_rates_first_value,
                    LibResources.Ids.yandex_bar_rates_first_trend,
                    LibResources.Ids.yandex_bar_rates_divider);
    public static final RatesViewIdsHolder RATES_VIEW2 =
            new RatesViewIdsHolder(
                    1,
                    LibResources.Ids.yandex_bar_rates_second_currency,
                    LibResources.Ids.yandex_bar_rates_second_value,
                    LibResources.Ids.yandex_bar_rates_second_trend,
                    0);

    @NonNull
    private final RatesInformerData mRatesInformerData;

    public RatesInformerViewRenderer(@NonNull final RatesInformerData ratesInformerData) {
        mRatesInformerData = ratesInformerData;
    }

    /**
     * Hides both slots, including the first slot's divider, without touching their content.
     */
    public static void hide(@NonNull final RemoteViews drawView) {
        setRatesVisible(drawView, RATES_VIEW1, false);
        setRatesVisible(drawView, RATES_VIEW2, false);
    }

    @Override
    public void show(@NonNull final Context context,
                     @NonNull final RemoteViews drawView,
                     final int countAdditional) {
        // An empty or null first currency leaves slot one as it was. The second slot is handled on
        // its own, so it may be drawn even when the first is skipped.
        if (!TextUtils.isEmpty(mRatesInformerData.getFirstCurrency())) {
            final String value = formatRatesValue(
                    context,
                    mRatesInformerData.getFirstValue(),
                    mRatesInformerData.getFirstFormat());
            drawRates(
                    context,
                    drawView,
                    RATES_VIEW1,
                    mRatesInformerData.getFirstCurrency(),
                    value,
                    mRatesInformerData.getFirstTrend());
        }
        if (!TextUtils.isEmpty(mRatesInformerData.getSecondCurrency())) {
            final String value = formatRatesValue(
                    context,
                    mRatesInformerData.getSecondValue(),
                    mRatesInformerData.getSecondFormat());
            drawRates(
                    context,
                    drawView,
                    RATES_VIEW2,
                    mRatesInformerData.getSecondCurrency(),
                    value,
                    mRatesInformerData.getSecondTrend());
        }
    }

    protected static void setRatesVisible(
            @NonNull final RemoteViews view,
            @NonNull final RatesViewIdsHolder ratesViewIds,
            final boolean visible) {
        // Uses GONE rather than INVISIBLE, so hidden views take no space in the layout.
        final int v = visible ? View.VISIBLE : View.GONE;
        view.setViewVisibility(ratesViewIds.currencyId, v);
        view.setViewVisibility(ratesViewIds.valueId, v);
        view.setViewVisibility(ratesViewIds.trendId, v);
        view.setViewVisibility(ratesViewIds.dividerId, v);
    }

    @DrawableRes
    private static int getCurrencyRes(@NonNull final Context context,
                                      @NonNull final String currency) {
        // Builds the drawable name from the lower-cased code, so "USD" gives
        // searchlib_ic_currency_usd, looked up in the app's package; getIdentifier returns 0 when
        // no such drawable exists.
        final String resIdName = "searchlib_ic_currency_" + currency.toLowerCase();
        return context.getResources().getIdentifier(resIdName, "drawable", context.getPackageName());
    }

    @DrawableRes
    protected int getTrendResourceId(@Nullable final String trend) {
        // Only UPWARD and DOWNWARD have icons. ZERO, null and any other value return 0, which
        // drawRates treats as no trend icon.
        int trendResId = 0;
        if (trend != null) {
            switch (trend) {
                case RatesInformer.RatesItem.TREND_UPWARD:
                    trendResId = LibResources.Drawables.searchlib_ic_trend_up;
                    break;
                case RatesInformer.RatesItem.TREND_DPWNWARD:
                    trendResId = LibResources.Drawables.searchlib_ic_trend_down;
                    break;
                case RatesInformer.RatesItem.TREND_ZERO:
                default:
                    break;
            }
        }
        return trendResId;
    }

    private void drawRates(
            @NonNull final Context context,
            @NonNull final RemoteViews view,
            @NonNull final RatesViewIdsHolder ratesViewIds,
            @NonNull final String currency,
            @NonNull final String value,
            @Nullable final String trend) {
        // Makes all four views visible first; the trend step below then overrides the trend view,
        // so this order matters.
        setRatesVisible(view, ratesViewIds, true);
        view.setTextViewText(ratesViewIds.valueId, value);
        view.setTextColor(
                ratesViewIds.valueId,
                ContextCompat.getColor(context, LibResources.Colors.searchlib_bar_text));
        // With no matching drawable, the currency view keeps whatever image it already had.
        final int currencyResId = getCurrencyRes(context, currency);
        if (currencyResId != 0) {
            view.setImageViewResource(ratesViewIds.currencyId, currencyResId);
        }
        final int trendResId = getTrendResourceId(trend);
        if (trendResId != 0) {
            view.setImageViewResource(ratesViewIds.trendId, trendResId);
            view.setViewVisibility(ratesViewIds.trendId, View.VISIBLE);
        } else {
            view.setViewVisibility(ratesViewIds.trendId, View.GONE);
        }
    }

    @Override
    public boolean canBeShown() {
        return isDataValid();
    }

    private boolean isDataValid() {
        // Only the first slot decides; a second currency alone is not enough for canBeShown.
        return !TextUtils.isEmpty(mRatesInformerData.getFirstCurrency());
    }

    @NonNull
    @VisibleForTesting
    static String formatRatesValue(@NonNull final Context context,
                                   final double value,
                                   @Nullable final String format) {
        String formattedValue = null;
        // Expects exactly two characters: the decimal separator followed by one digit giving the
        // number of fraction digits. Any other length goes straight to the fallback mask.
        if (format != null && format.length() == 2) {
            try {
                final DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();
                final char decimalSeparator = format.charAt(0);
                formatSymbols.setDecimalSeparator(decimalSeparator);
                final int digitsAfterSeparator = Integer.parseInt(format.substring(1));
                final StringBuilder pattern;
                // Example: format ",2" with value 71.456 gives pattern "0.00" and text "71,46",
                // while ".0" gives pattern "0" and text "71". A non-digit second character makes
                // parseInt throw, which is caught and leads to the mask.
                if (digitsAfterSeparator == 0) {
                    pattern = new StringBuilder("0");
                } else {
                    pattern = new StringBuilder("0.");
                    for (int i = 0; i < digitsAfterSeparator; i++) {
                        pattern.append('0');
                    }
                }
                // The pattern's '.' is only a placeholder; the separator actually printed is the
                // one set in formatSymbols, and other symbols follow the default locale.
                final DecimalFormat df = new DecimalFormat(pattern.toString(), formatSymbols);
                formattedValue = df.format(value);
            } catch (final Exception ignored) {
                // Falls back to the default mask below.
            }
        }
        if (formattedValue == null) {
            final int mask = LibResources.Strings.searchlib_rates_currency_mask;
            // The fallback formats the value through the library's rates mask string resource,
            // with the value as its only argument.
            formattedValue = context.getString(mask, value);
        }
        return formattedValue;
    }
}
