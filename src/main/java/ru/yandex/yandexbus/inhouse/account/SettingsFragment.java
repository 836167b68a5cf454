/*
 * Hosts the settings screen on the shared MVP fragment base, supplying its component, injection,
 * view and layout. newInstance stores the opening Screen in the arguments under the key that
 * SettingsFragmentBuilder.injectArguments reads back into the screen field.
 */
package ru.yandex.yandexbus.inhouse.account;

import android.view.View;

import androidx.fragment.app.Fragment;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.account.settings.SettingsContract;
import ru.yandex.yandexbus.inhouse.account.settings.SettingsView;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class SettingsFragment extends BaseMvpFragment<SettingsInjector.Component, SettingsContract.View, SettingsContract.Presenter> {

    public static Fragment newInstance(Screen screen) {
        SettingsFragmentBuilder builder = new SettingsFragmentBuilder();
        builder.args.putSerializable("screen", screen);
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(builder.args);
        return fragment;
    }

    @Override
    public SettingsInjector.Component createComponent() {
        // Obtains the settings component from the surrounding injector; injectDependencies then
        // uses it to fill this fragment.
        return getInjector(SettingsInjector.class).settingsComponent();
    }

    @Override
    public final void injectDependencies(SettingsInjector.Component component) {
        component.inject(this);
    }

    @Override
    public final SettingsContract.View bindView(View rootView) {
        // The view is built from the root view alone, without the presenter.
        return new SettingsView(rootView);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_settings;
    }
}
