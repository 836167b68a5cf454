/*
 * Helpers that turn a null string into an empty one, and that build a Spanned in which every
 * case-insensitive match of a substring is underlined or bolded through Html.fromHtml.
 */
package ru.yandex.yandexbus.utils.util;

import android.text.Html;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StrUtil {

    public static String strNotNull(String str) {
        if (str == null) {
            str = "";
        }
        return str;
    }

    public static Spanned strUnderlinedText(String str, String substring) {
        if (str == null || substring == null) {
            str = "";
        }
        else {
            // Pattern.quote makes the substring literal, and quoteReplacement stops $ or \ in it
            // acting as group references; matches take the argument's spelling, so substring BUS
            // in bus stop gives <u>BUS</u> stop.
            str = str.replaceAll("(?i)"+Pattern.quote(substring), Matcher.quoteReplacement("<u>"+substring+"</u>"));
        }
        return Html.fromHtml(str);
    }

    public static Spanned strBoldText(String str, String substring) {
        if (str == null || substring == null) {
            str = "";
        }
        else {
            str = str.replaceAll("(?i)"+Pattern.quote(substring), Matcher.quoteReplacement("<b>"+substring+"</b>"));
        }
        return Html.fromHtml(str);
    }
}
