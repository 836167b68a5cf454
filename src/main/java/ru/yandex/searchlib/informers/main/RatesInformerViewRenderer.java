/*
 * Fills a RemoteViews rates row with a USD slot and a EUR slot from a RatesInformerData.
 * updateViews walks CURRENCIES and VIEW_HOLDERS by the same index, so the two arrays must stay in
 * step. Each slot goes through bindCurrency, which shows the slot's views, writes the value
 * through bindValue and formatNumber, and sets currency and trend icons. A missing rate still
 * renders its slot with the currency icon and a dash. hideAll is the static counterpart that
 * collapses both slots and the trailing divider.
 */
package ru.yandex.searchlib.informers.main;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import ru.yandex.searchlib.common.R;
import ru.yandex.searchlib.informers.BaseInformerViewRenderer;

public class RatesInformerViewRenderer extends BaseInformerViewRenderer {

    private static final String[] CURRENCIES = {"USD", "EUR"};
    /**
     * Index 0 pairs with "USD" and index 1 with "EUR". Only the first slot has a divider id; the
     * second uses 0.
     */
    private static final RatesViewIdsHolder[] VIEW_HOLDERS = {
            new RatesViewIdsHolder(R.id.yandex_bar_rates_first_currency,
                                   R.id.yandex_bar_rates_first_value,
                                   R.id.yandex_bar_rates_first_trend,
                                   R.id.yandex_bar_rates_divider),
            new RatesViewIdsHolder(R.id.yandex_bar_rates_second_currency,
                                   R.id.yandex_bar_rates_second_value,
                                   R.id.yandex_bar_rates_second_trend,
                                   0)
    };

    final RatesInformerData data;

    public RatesInformerViewRenderer(final RatesInformerData data) {
        this.data = data;
    }

    @Override
    public void updateViews(final Context context, final RemoteViews remoteView,
                            final boolean isFinalRenderer) {

        for (int i = 0; i < CURRENCIES.length; i++) {
            final String currencyCode = CURRENCIES[i];
            // Null data renders both slots as empty rather than throwing.
            final RatesInformerData.CurrencyRate rate = data != null ? data.getRate(currencyCode) : null;

            if (rate != null && rate.getValue() != null) {
                // The rate's getChange() supplies the precision argument that formatNumber parses.
                bindCurrency(context, remoteView, VIEW_HOLDERS[i],
                        rate.getCode(),
                        rate.getValue(),
                        rate.getChange(),
                        rate.getTrend());
            } else {
                // No rate or no value: shows the code's icon, a dash for the value, and no trend
                // arrow because "ZERO" maps to icon 0.
                bindCurrency(context, remoteView, VIEW_HOLDERS[i],
                        currencyCode, null, null, "ZERO");
            }
        }

        // The trailing divider shows only when another renderer follows this one in the row.
        remoteView.setViewVisibility(R.id.yandex_bar_rates_additional_divider,
                isFinalRenderer ? View.GONE : View.VISIBLE);
    }

    public static void hideAll(final RemoteViews remoteView) {
        for (final RatesViewIdsHolder viewIdsHolder : VIEW_HOLDERS) {
            setHolderVisibility(remoteView, viewIdsHolder, false);
        }
        remoteView.setViewVisibility(R.id.yandex_bar_rates_additional_divider, View.GONE);
    }

    protected static class RatesViewIdsHolder {

        final int currencyId;
        final int valueId;
        final int trendId;
        final int dividerId;

        RatesViewIdsHolder(final int currency, final int value, final int trend, final int divider) {
            this.currencyId = currency;
            this.valueId = value;
            this.trendId = trend;
            this.dividerId = divider;
        }
    }

    /**
     * "USD" looks up drawable searchlib_ic_currency_usd. getIdentifier returns 0 when no such
     * drawable exists.
     */
    private static int getCurrencyIcon(final Context context, final String currencyCode) {
        final String imageResName = "searchlib_ic_currency_" + currencyCode.toLowerCase();
        return context.getResources().getIdentifier(imageResName, "drawable",
                context.getPackageName());
    }

    private static String formatValue(final Context context, final Float value, final String precision) {
        // A null value shows an em dash instead of a number.
        return value == null ? "\u2014" : formatNumber(context, value, precision);
    }

    /**
     * Only the exact strings "UPWARD" and "DOWNWARD" get arrows, and any other trend returns 0.
     */
    private static int getTrendIcon(final String trend) {
        switch (trend) {
            case "UPWARD":
                return R.drawable.searchlib_bar_rates_trend_up;
            case "DOWNWARD":
                return R.drawable.searchlib_bar_rates_trend_down;
            default:
                return 0;
        }
    }

    private static void bindCurrency(final Context context, final RemoteViews remoteView,
                                     final RatesViewIdsHolder holder,
                                     final String currencyCode,
                                     final Float value,
                                     final String precision,
                                     final String trend) {
        // Runs first because it turns the trend view visible, and the trend step below may then
        // hide it again.
        setHolderVisibility(remoteView, holder, true);

        bindValue(context, remoteView, holder, value, precision);

        final int currencyIcon = getCurrencyIcon(context, currencyCode);
        // With no matching drawable the currency view keeps whatever image it already had.
        if (currencyIcon != 0) {
            remoteView.setImageViewResource(holder.currencyId, currencyIcon);
        }

        final int trendIcon = getTrendIcon(trend);
        if (trendIcon != 0) {
            remoteView.setImageViewResource(holder.trendId, trendIcon);
            remoteView.setViewVisibility(holder.trendId, View.VISIBLE);
        } else {
            remoteView.setViewVisibility(holder.trendId, View.GONE);
        }
    }

    private static void bindValue(final Context context, final RemoteViews remoteView,
                                  final RatesViewIdsHolder holder,
                                  final Float value,
                                  final String precision) {
        final String valuesAsString = formatValue(context, value, precision);
        remoteView.setTextViewText(holder.valueId, valuesAsString);
        // Text color is set on every bind, so an empty slot and a filled slot look the same.
        remoteView.setTextColor(holder.valueId,
                ContextCompat.getColor(context, R.color.searchlib_bar_text));
    }

    private static String formatNumber(final Context context, final double value, final String precision) {
        String formattedValue = null;
        // precision is a decimal separator followed by a single digit with the fraction length
        if (precision != null && precision.length() == 2) {
            try {
                final DecimalFormatSymbols symbols = new DecimalFormatSymbols();
                symbols.setDecimalSeparator(precision.charAt(0));

                // A non-digit second character throws NumberFormatException, which is caught and
                // falls back to the string resource.
                final int fractionDigits = Integer.parseInt(precision.substring(1));

                final StringBuilder pattern;

                if (fractionDigits == 0) {
                    pattern = new StringBuilder("0");
                } else {
                    pattern = new StringBuilder("0.");
                    for (int i = 0; i < fractionDigits; i++) {
                        pattern.append('0');
                    }
                }
                formattedValue = new DecimalFormat(pattern.toString(), symbols).format(value);
            } catch (Exception ignored) {
            }
        }

        // A null or wrong-length precision, or a parse failure, formats the value with the
        // searchlib_rates_currency_mask string instead.
        if (formattedValue == null) {
            formattedValue = context.getString(R.string.searchlib_rates_currency_mask, value);
        }

        return formattedValue;
    }

    /**
     * Sets all four views of one slot at once, the divider included.
     */
    private static void setHolderVisibility(final RemoteViews remoteView,
                                            final RatesViewIdsHolder holder,
                                            final boolean visible) {
        final int visibility = visible ? View.VISIBLE : View.GONE;
        remoteView.setViewVisibility(holder.currencyId, visibility);
        remoteView.setViewVisibility(holder.valueId, visibility);
        remoteView.setViewVisibility(holder.trendId, visibility);
        remoteView.setViewVisibility(holder.dividerId, visibility);
    }

}
