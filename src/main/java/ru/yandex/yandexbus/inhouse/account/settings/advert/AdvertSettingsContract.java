/*
 * MVP contract for the advert settings screen. The View emits item toggles and back taps, and
 * accepts item lists through an Observer. The Navigator only goes back.
 */
package ru.yandex.yandexbus.inhouse.account.settings.advert;

import java.util.List;

import ru.yandex.yandexbus.inhouse.account.settings.advert.adapter.AdvertSettingItem;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;

import rx.Observable;
import rx.Observer;

public interface AdvertSettingsContract {

  interface View {
    Observable<AdvertSettingItem> itemToggles();

    Observable<Void> backClicks();

    /**
     * The presenter subscribes this Observer to its stream of item lists, so each list it emits
     * reaches the View.
     */
    Observer<List<AdvertSettingItem>> adapterObserver();
  }

  interface Navigator {
    void goBack();
  }

  interface Presenter extends BasePresenter<View> {
  }
}
