/*
 * Connects the advert settings View to the stored banner advert State. Each emitted State becomes
 * a one-item list for the View's adapter observer. Toggled items are logged to analytics and then
 * written back to settingsService. Every subscription is made in attachView and registered with
 * addSubscription.
 */
package ru.yandex.yandexbus.inhouse.account.settings.advert;

import java.util.Collections;
import java.util.List;

import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.account.settings.advert.adapter.AdvertSettingItem;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents;

import rx.android.schedulers.AndroidSchedulers;
import rx.observers.Observers;

public class AdvertSettingsPresenter extends AbsBasePresenter<AdvertSettingsContract.View> implements AdvertSettingsContract.Presenter {
  private final AdvertSettingsContract.Navigator navigator;
  private final SettingsService settingsService;

  public AdvertSettingsPresenter(AdvertSettingsContract.Navigator navigator, SettingsService settingsService) {
    this.navigator = navigator;
    this.settingsService = settingsService;
  }

  /**
   * Always returns a one-element list; for example, OFF becomes a list holding a single
   * BANNER_ADVERT item with the value OFF.
   */
  private static List<AdvertSettingItem> createItems(State bannerAdvert) {
    return Collections.singletonList(new AdvertSettingItem(AdvertType.BANNER_ADVERT, bannerAdvert));
  }

  @Override
  public final void attachView(AdvertSettingsContract.View view) {
    super.attachView(view);

    addSubscription(
        settingsService.advertSettings.getState().observe()
            .map(AdvertSettingsPresenter::createItems)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(getView().adapterObserver()));

    // Both View streams are read through getView(), so attachView must have stored the view first,
    // which is done by the super call above.
    addSubscription(getView().itemToggles().subscribe(Observers.create(this::onItemChanged)),
        getView().backClicks().subscribe(this::onBackClicked));
  }

  private void onItemChanged(AdvertSettingItem item) {
    switch (item.advertType) {
      case BANNER_ADVERT: {
        // Casts assuming the banner item's value is a State; the same value goes to analytics and
        // then to storage, in that order.
        final State bannerAdvert = (State) item.settingValue.getEnumValue();
        AnalyticsEvents.changeDirect(bannerAdvert);
        settingsService.advertSettings.getState().setValue(bannerAdvert);
        break;
      }
      // AdvertType declares only BANNER_ADVERT, so any other value would fall through here and be
      // ignored.
      default:
        break;
    }
  }

  private void onBackClicked(Void _v) {
    navigator.goBack();
  }
}
