/*
 * Integer codes 0 to 2 for how near an arrival is, plus the Target enum; getEstimatedType turns
 * the minutes left, parsed by CardViewWrapper, into one of the codes.
 */
package ru.yandex.yandexbus.inhouse.utils.ui;

import android.support.annotation.Nullable;

/**
 * Kinds of the card rows: an arrival's colour band, as the cards colour the minutes left
 * (CardViewWrapper.bindEstimatedTime).
 */
public final class CardTypes {

    public static final int ESTIMATED_SOON = 0;
    public static final int ESTIMATED_NEAR = 1;
    public static final int ESTIMATED_LATER = 2;

    /**
     * The card that an ad is requested for, put in the request's extras under this class's name.
     */
    public enum Target {
        STOP_FULL, ROAD_ALERT
    }

    private CardTypes() {
    }

    /**
     * The band of an arrival given as "yyyy-MM-dd'T'HH:mm:ssZ": under 5 minutes, under 10, or
     * later; null when the time can't be read.
     */
    @Nullable
    public static Integer getEstimatedType(String estimated) {
        final int minutes = CardViewWrapper.parseMinutesLeft(estimated);
        // Any negative result gives null, whatever made it negative.
        if (minutes < 0) {
            return null;
        }
        // Upper bounds are exclusive: 0 to 4 minutes give ESTIMATED_SOON, 5 to 9 give
        // ESTIMATED_NEAR, and 10 or more give ESTIMATED_LATER.
        return minutes < 5 ? ESTIMATED_SOON : minutes < 10 ? ESTIMATED_NEAR : ESTIMATED_LATER;
    }
}
