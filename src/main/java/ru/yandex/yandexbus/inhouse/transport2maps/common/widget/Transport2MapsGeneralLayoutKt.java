/*
 * Maps a layout style to color resources for its text and background; BLOCKED shares both colors
 * with DEFAULT, and only BLUE has its own pair.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.common.widget;

import kotlin.NoWhenBranchMatchedException;

import ru.yandex.yandexbus.R;

public final class Transport2MapsGeneralLayoutKt {
    public static final int textColorRes(Transport2MapsGeneralLayout.Style receiver) {
        switch (receiver) {
            case DEFAULT:
                return R.color.transport2maps_layout_text;
            case BLUE:
                return R.color.transport2maps_layout_text_blue;
            case BLOCKED:
                return R.color.transport2maps_layout_text;
            default:
                // Any style constant not named above ends here and throws instead of returning a
                // resource; a null style throws NullPointerException at the switch.
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final int backgroundColorRes(Transport2MapsGeneralLayout.Style receiver) {
        switch (receiver) {
            case DEFAULT:
                return R.color.transport2maps_layout_background;
            case BLUE:
                return R.color.transport2maps_layout_background_blue;
            case BLOCKED:
                return R.color.transport2maps_layout_background;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
