package com.yandex.suggest.helpers;

import java.util.Locale;
import java.util.Random;

/**
 * Builds a 32-digit numeric id: 18 random digits, 7 leading digits of the zero-padded millisecond
 * clock, then 7 more random digits.
 */
public class RandomGenerator implements IdGenerator {
    @Override
    public final String generateId() {
        final Random rnd = new Random();
        //uid: The random 32digit id.
        final StringBuilder builder = new StringBuilder(32);
        // 18 random digits (3 digits * 6)
        for (int i = 0; i < 6; i++) {
            builder.append(randomDigits(rnd, 3));
        }
        // first 7 digits of the current time in milliseconds
        builder.append(String.format(Locale.US, "%014d", System.currentTimeMillis()), 0, 7);
        // the last 7 digits to reach 32 length
        builder.append(randomDigits(rnd, 7));
        return builder.toString();
    }

    private static String randomDigits(final Random random, final int digits) {
        final String value = String.format(Locale.US, "%010d", random.nextInt(Integer.MAX_VALUE));
        // Takes the last digits of a 10-digit zero-padded value, so the result always has exactly
        // the requested length with leading zeros kept.
        return value.substring(value.length() - digits);
    }
}
