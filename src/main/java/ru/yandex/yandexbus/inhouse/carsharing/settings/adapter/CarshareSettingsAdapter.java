/*
 * Builds the settings list adapter from three delegates: the switch row, operator rows and
 * spacers. It republishes the switch and operator-click streams so the screen can subscribe
 * without reaching into the delegates.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.item.CarshareDelegate;
import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter;

import rx.Observable;

public class CarshareSettingsAdapter extends CommonItemDelegationAdapter {
    public final Observable<String> operatorClicks;
    public final Observable<Boolean> switchChanges;

    public CarshareSettingsAdapter(final Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        CarshareDelegate carshareDelegate = new CarshareDelegate(inflater);
        CarsharingPropertySwitchDelegate switchDelegate = new CarsharingPropertySwitchDelegate();

        // These are the delegates' own stream objects, so rows created later still feed these
        // fields.
        operatorClicks = carshareDelegate.clicks;
        switchChanges = switchDelegate.toggles;

        // Every row type the list shows must have a registered delegate that accepts it.
        delegatesManager.addDelegate(switchDelegate);
        delegatesManager.addDelegate(carshareDelegate);
        delegatesManager.addDelegate(new SpaceDelegate(context));
    }
}
