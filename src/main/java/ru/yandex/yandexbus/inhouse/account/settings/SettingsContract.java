/*
 * Declares the MVP contract for the settings screen. The View renders setting values, cache info
 * and the city location, and exposes each user action as an Rx Observable. The Navigator opens
 * each destination screen. The Presenter attaches to a View through BasePresenter.
 */
package ru.yandex.yandexbus.inhouse.account.settings;

import androidx.core.util.Pair;

import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.account.settings.map.SettingEntry;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;
import ru.yandex.yandexbus.inhouse.utils.settings.AlarmSettings;

import rx.Completable;
import rx.Observable;
import rx.functions.Action0;

public interface SettingsContract {

  interface View {

    /**
     * Updates one entry, given as a pair of the entry and its chosen value; showSettingValues
     * below renders a whole map at once.
     */
    void showSettingValue(Pair<SettingEntry, SettingValue> value);

    void showSettingValues(Map<SettingEntry, SettingValue> values);

    void showCacheInfo(CacheModel cacheModel);

    void showCityLocation(CityLocationInfo city);

    Observable<Void> onNavigationClicks();

    Observable<SettingEntry> settingChanges();

    Observable<Void> aboutClicks();

    Observable<Void> advertClicks();

    Observable<Void> partnersClicks();

    Observable<Void> licenseClicks();

    Observable<Void> mapClicks();

    Observable<Void> helpClicks();

    Observable<Void> vehicleFiltersClicks();

    /**
     * Returns a Completable for requesting the given required alarm settings; nothing happens
     * until a caller subscribes to it.
     */
    Completable requestRequiredSettings(List<AlarmSettings.RequiredSetting> settings);
  }

  interface Navigator {
    void goBack();

    /**
     * The Action0 callback is handed over together with the entry being opened.
     */
    void openSettingEntry(SettingEntry settingEntry, Action0 onSettingsSelected);

    void openAboutScreen();

    void openAdvertSettings();

    void openPartners();

    void openLicense();

    void openMap();

    void openHelp();

    void openVehicleFilters();
  }

  interface Presenter extends BasePresenter<SettingsContract.View> {
  }
}
