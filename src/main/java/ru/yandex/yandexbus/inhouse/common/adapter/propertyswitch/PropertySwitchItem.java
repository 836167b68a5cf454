/*
 * Item wrapping a State property and exposing it as a stream of on/off Booleans.
 */
package ru.yandex.yandexbus.inhouse.common.adapter.propertyswitch;

import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.common.util.Property;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Observable;

public class PropertySwitchItem implements Item {

    /**
     * Package-private: code in this package can read the property directly.
     */
    final Property<State> property;

    public PropertySwitchItem(final Property<State> property) {
        this.property = property;
    }

    private static Boolean isOn(final State state) {
        // Only State.ON maps to true; every other state gives false.
        return state == State.ON;
    }

    public final Observable<Boolean> observeOn() {
        // Each call maps the property's stream anew, turning every State it emits into one
        // Boolean.
        return property.observe().map(PropertySwitchItem::isOn);
    }
}
