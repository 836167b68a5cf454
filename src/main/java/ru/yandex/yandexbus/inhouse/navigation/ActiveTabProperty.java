package ru.yandex.yandexbus.inhouse.navigation;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.common.util.BehaviorSubjectProperty;
import ru.yandex.yandexbus.inhouse.navbar.Tab;

/**
 * Property holding the active tab. shouldEmit both decides and stores: a different Tab replaces
 * the field and returns true, the same Tab returns false; Tab is an enum, so == compares values.
 */
public class ActiveTabProperty extends BehaviorSubjectProperty {

    public Tab tab;

    public ActiveTabProperty(Tab tab) {
        this.tab = tab;
    }

    @Override
    @NonNull
    public final Object currentValue() {
        return tab;
    }

    @Override
    public final boolean shouldEmit(@NonNull Object newValue) {
        Tab tab = (Tab) newValue;

        if (this.tab == tab) {
            return false;
        }
        this.tab = tab;
        return true;
    }
}
