/*
 * Hosts the carsharing settings screen. It supplies the fragment_carshare_settings layout, wraps
 * the inflated root in a CarshareSettingsView, and fills its own fields from a component built by
 * CarshareSettingsInjector.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings;

import android.view.View;

import androidx.fragment.app.Fragment;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class CarshareSettingsFragment extends BaseMvpFragment<CarshareSettingsInjector.Component, CarshareSettingsContract.View, CarshareSettingsContract.Presenter> {

    /**
     * Stores the screen under "screen", the same key that
     * CarshareSettingsFragmentBuilder.injectArguments reads back. Keeping it in the arguments
     * bundle lets the value survive fragment recreation.
     */
    public static Fragment newInstance(Screen screen) {
        CarshareSettingsFragmentBuilder builder = new CarshareSettingsFragmentBuilder();
        builder.arguments.putSerializable("screen", screen);
        CarshareSettingsFragment fragment = new CarshareSettingsFragment();
        fragment.setArguments(builder.arguments);
        return fragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_carshare_settings;
    }

    @Override
    public final CarshareSettingsView bindView(View v) {
        return new CarshareSettingsView(v);
    }

    @Override
    public final void injectDependencies(CarshareSettingsInjector.Component component) {
        component.inject(this);
    }

    @Override
    public CarshareSettingsInjector.Component createComponent() {
        // Module has only static methods, so a new instance on each call carries no state.
        return getInjector(CarshareSettingsInjector.class).buildComponent(new CarshareSettingsInjector.Module());
    }
}
