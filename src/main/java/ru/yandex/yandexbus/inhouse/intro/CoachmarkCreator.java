/*
 * Holds the resource ids and flags for one coachmark popup, plus a check that fails when a
 * required id was left at 0.
 */
package ru.yandex.yandexbus.inhouse.intro;

import ru.yandex.yandexbus.inhouse.utils.util.Preconditions;

class CoachmarkCreator {
    int layoutId;
    int descriptionTextId;
    int emojiDrawableId;
    int buttonTextId;

    int animationStyle = -1;
    boolean showButton = true;

    static void checkSet(int value, String resourceName) {
        Preconditions.checkArgument(value != 0, resourceName + " must be set");
    }
}
