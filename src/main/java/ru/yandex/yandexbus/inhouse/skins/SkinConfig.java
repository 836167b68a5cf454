/*
 * Reports that a skin is needed only on April 12, and only when the default locale's country isn't
 * UA.
 */
package ru.yandex.yandexbus.inhouse.skins;

import java.util.Calendar;
import java.util.Locale;

public class SkinConfig {

    public static boolean isSkinNeeded() {
        return isSkinDay() && !isUA();
    }

    // The skin is shown only on April 12
    private static boolean isSkinDay() {
        // The date comes from the device clock in its default time zone.
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MONTH) == Calendar.APRIL && calendar.get(Calendar.DAY_OF_MONTH) == 12;
    }

    private static boolean isUA() {
        return Locale.getDefault().getCountry().equals("UA");
    }
}
