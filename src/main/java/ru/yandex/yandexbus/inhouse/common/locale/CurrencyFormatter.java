/*
 * Formats a sum as Russian-locale currency with the ruble sign and exactly two fraction digits, so
 * 12.5 gets the fraction 50. A new format is built on each call, so no state is shared between
 * callers.
 */
package ru.yandex.yandexbus.inhouse.common.locale;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class CurrencyFormatter {

    public static final Locale LOCALE = new Locale("ru", "RU");

    public static String formatCurrency(double sum) {
        NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(LOCALE);
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(LOCALE);
        symbols.setCurrencySymbol("₽");
        ((DecimalFormat)currencyFormat).setDecimalFormatSymbols(symbols);
        currencyFormat.setMaximumFractionDigits(2);
        currencyFormat.setMinimumFractionDigits(2);
        return currencyFormat.format(sum);
    }

}
