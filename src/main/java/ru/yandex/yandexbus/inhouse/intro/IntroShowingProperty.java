/*
 * Observable flag for whether the intro is on screen; it starts false and emits only when the
 * value actually changes.
 */
package ru.yandex.yandexbus.inhouse.intro;

import ru.yandex.yandexbus.inhouse.common.util.BehaviorSubjectProperty;

class IntroShowingProperty extends BehaviorSubjectProperty<Boolean> {

    private boolean showing;

    IntroShowingProperty() {
        this.showing = false;
    }

    @Override
    public final boolean shouldEmit(Boolean newValue) {
        // Setting true twice emits once; comparing with a boolean unboxes newValue, so null throws
        // a NullPointerException.
        if (showing == newValue) return false;
        this.showing = newValue;
        return true;
    }

    @Override
    public final Boolean currentValue() {
        return showing;
    }
}
