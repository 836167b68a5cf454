/*
 * Holds one carsharing operator row: the operator, a state property and a separate state stream.
 * Each source is turned into a Boolean enabled flag in which only State.ON counts as true.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.item;

import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.carsharing.model.CarData;
import ru.yandex.yandexbus.inhouse.common.util.Property;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Observable;

public class CarshareOperatorItem implements Item {
    public final CarData.Operator operator;
    final Property<State> stateProperty;

    private final Observable<State> stateObservable;

    public CarshareOperatorItem(
            final CarData.Operator operator,
            final Property<State> stateProperty,
            final Observable<State> stateObservable) {

        this.operator = operator;
        this.stateProperty = stateProperty;
        this.stateObservable = stateObservable;
    }

    /**
     * A null state gives false rather than throwing, because == does not dereference it.
     */
    private static Boolean toEnabledFlag(State it) {
        return it == State.ON;
    }

    private static Boolean toEnabled(State it) {
        return it == State.ON;
    }

    /**
     * Follows the setting through stateProperty.observe(). Each emitted State becomes true only
     * when it equals State.ON.
     */
    public final Observable<Boolean> observePropertyEnabled() {
        return stateProperty.observe().map(CarshareOperatorItem::toEnabledFlag);
    }

    /**
     * Maps the stream passed to the constructor, which is independent of stateProperty, using the
     * same ON-only rule.
     */
    public final Observable<Boolean> observeEnabled() {
        return stateObservable.map(CarshareOperatorItem::toEnabled);
    }
}
