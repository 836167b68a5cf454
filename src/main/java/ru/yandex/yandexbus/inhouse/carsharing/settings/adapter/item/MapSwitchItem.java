/*
 * Adapts a State property into the boolean a switch needs. setChecked writes ON or OFF into the
 * property, and observeChecked maps each emitted State back to a boolean that is true only for ON.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.item;

import android.support.annotation.StringRes;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.common.util.Property;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Observable;
import rx.functions.Func1;

public class MapSwitchItem implements Item {

    private final Property<State> carshareVisibilitySetting;

    public MapSwitchItem(Property<State> carshareVisibilitySetting) {
        this.carshareVisibilitySetting = carshareVisibilitySetting;
    }

    @StringRes
    public int getTitleRes() {
        return R.string.settings_carshare_show_on_map;
    }

    public void setChecked(boolean checked) {
        carshareVisibilitySetting.setValue(checked ? State.ON : State.OFF);
    }

    /**
     * Each call builds a new mapped stream, which the view holder subscribes to in bind and drops
     * on recycle.
     */
    public Observable<Boolean> observeChecked() {
        return carshareVisibilitySetting.observe().map(new Func1<State, Boolean>() {
            @Override
            public Boolean call(State state) {
                // Any value other than ON reads as unchecked.
                return state == State.ON;
            }
        });
    }
}
