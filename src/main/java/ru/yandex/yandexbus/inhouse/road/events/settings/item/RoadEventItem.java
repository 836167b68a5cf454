/*
 * List entry for one road event type, with final fields: the type supplies the icon and title, and
 * two observable State properties drive the switch's checked state and the disabled view.
 */
package ru.yandex.yandexbus.inhouse.road.events.settings.item;

import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.common.util.Property;
import ru.yandex.yandexbus.inhouse.road.events.RoadEventType;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class RoadEventItem implements Item {

    public final RoadEventType type;
    public final Property<State> switchState;
    public final Property<State> disabledState;

    public RoadEventItem(RoadEventType type, Property<State> switchState, Property<State> disabledState) {
        this.type = type;
        this.switchState = switchState;
        this.disabledState = disabledState;
    }
}
