/*
 * Accepts a string made only of an optional leading plus and digits, plus signs, parentheses,
 * hyphens and spaces, such as "+7 (999) 123-45-67".
 */
package com.yandex.passport.internal.util;

import java.util.regex.Pattern;

public final class PhoneValidator {
    private static final Pattern phonePattern = Pattern.compile("^\\+?[\\d+()\\- ]+$");

    public static boolean isPhoneNumber(String input) {
        return phonePattern.matcher(input).find();
    }
}
