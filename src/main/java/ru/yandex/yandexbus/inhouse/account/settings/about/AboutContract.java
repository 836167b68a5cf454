/*
 * Declares the About screen contract. The View shows the version and build date, toggles a debug
 * section, and exposes each tap as an Observable<Void>. The Navigator handles the destinations
 * those taps lead to.
 */
package ru.yandex.yandexbus.inhouse.account.settings.about;

import java.util.Date;

import rx.Observable;

public interface AboutContract {

  interface View {
    void showVersionInfo(String version, Date buildDate);

    void setDebugVisible(boolean visible);

    Observable<Void> onBackClicks();

    Observable<Void> onLicenseClicks();

    Observable<Void> onPartnersClicks();

    Observable<Void> onPrivacyPolicyClicks();

    Observable<Void> onFooterClicks();

    Observable<Void> onYandexAppsClicks();
  }

  interface Navigator {
    void goBack();

    void openPrivacyPolicy();

    void openYandexApps();

    void openLicense();

    void openPartners();
  }
}
