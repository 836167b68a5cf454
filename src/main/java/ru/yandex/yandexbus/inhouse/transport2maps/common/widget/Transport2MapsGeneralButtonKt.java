/*
 * Translates a button style into the drawable used as its background and the color used for its
 * text, and turns an integer code into a style. backgroundRes and textColorRes cover the same five
 * styles in the same order, so a style added to one needs a matching branch in the other. styleOf
 * works in the other direction, giving codes 0 through 4 in that same order.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.common.widget;

import kotlin.NoWhenBranchMatchedException;

import ru.yandex.yandexbus.R;

public final class Transport2MapsGeneralButtonKt {
    /**
     * Switching on a null style throws NullPointerException before any branch runs.
     */
    public static final int backgroundRes(Transport2MapsGeneralButton.Style receiver) {
        switch (receiver) {
            case PRIMARY:
                return R.drawable.transport2maps_button_background_primary;
            case SECONDARY:
                return R.drawable.transport2maps_button_background_secondary;
            case PRIMARY_BLUE:
                return R.drawable.transport2maps_button_background_primary_blue;
            case SECONDARY_BLUE:
                return R.drawable.transport2maps_button_background_secondary_blue;
            case SECONDARY_BLOCKED:
                return R.drawable.transport2maps_button_background_secondary_blocked;
            // Reached only for a style constant not named above; it then throws instead of
            // returning a resource.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Has the same branches as backgroundRes; the value is a color resource id, not a resolved
     * color.
     */
    public static final int textColorRes(Transport2MapsGeneralButton.Style receiver) {
        switch (receiver) {
            case PRIMARY:
                return R.color.transport2maps_button_text_primary;
            case SECONDARY:
                return R.color.transport2maps_button_text_secondary;
            case PRIMARY_BLUE:
                return R.color.transport2maps_button_text_primary_blue;
            case SECONDARY_BLUE:
                return R.color.transport2maps_button_text_secondary_blue;
            case SECONDARY_BLOCKED:
                return R.color.transport2maps_button_text_secondary_blocked;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // Maps a numeric style value to its style; unknown values give null.
    public static final Transport2MapsGeneralButton.Style styleOf(int receiver) {
        // For example 3 gives SECONDARY_BLUE, while 5 or -1 fall through to null, so callers must
        // handle a missing style.
        switch (receiver) {
            case 0:
                return Transport2MapsGeneralButton.Style.PRIMARY;
            case 1:
                return Transport2MapsGeneralButton.Style.SECONDARY;
            case 2:
                return Transport2MapsGeneralButton.Style.PRIMARY_BLUE;
            case 3:
                return Transport2MapsGeneralButton.Style.SECONDARY_BLUE;
            case 4:
                return Transport2MapsGeneralButton.Style.SECONDARY_BLOCKED;
            default:
                return null;
        }
    }
}
