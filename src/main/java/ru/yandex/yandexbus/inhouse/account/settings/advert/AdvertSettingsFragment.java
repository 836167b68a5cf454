/*
 * Fragment that hosts the advert settings screen. It builds its component from
 * AdvertSettingsInjector and injects itself. It then inflates the advert settings layout and wraps
 * the inflated view in an AdvertSettingsView, which serves as the presenter's View.
 */
package ru.yandex.yandexbus.inhouse.account.settings.advert;

import android.view.View;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class AdvertSettingsFragment extends BaseMvpFragment<AdvertSettingsInjector.Component,
    AdvertSettingsContract.View,
    AdvertSettingsContract.Presenter> {

  public static final String TAG = "AdvertSettingsFragment";

  /**
   * Stores the screen under the key "screen", the same key that
   * AdvertSettingsFragmentBuilder.injectArguments reads back; only the builder's Bundle is used,
   * not the builder itself.
   */
  public static AdvertSettingsFragment newInstance(Screen screen) {
    AdvertSettingsFragmentBuilder builder = new AdvertSettingsFragmentBuilder();
    builder.arguments.putSerializable("screen", screen);
    AdvertSettingsFragment fragment = new AdvertSettingsFragment();
    fragment.setArguments(builder.arguments);
    return fragment;
  }

  @Override
  public final void injectDependencies(AdvertSettingsInjector.Component component) {
    component.inject(this);
  }

  @Override
  public AdvertSettingsInjector.Component createComponent() {
    // getInjector comes from the base class; injectDependencies then calls inject(this) on the
    // component returned here.
    return getInjector(AdvertSettingsInjector.class).getComponent();
  }

  @Override
  public final int getLayoutId() {
    return R.layout.fragment_advert_settings;
  }

  @Override
  public final AdvertSettingsContract.View bindView(View view) {
    return new AdvertSettingsView(view);
  }
}
