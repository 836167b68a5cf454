/*
 * Kinds of advert setting, each carrying the string resource of its title; only the banner type is
 * declared.
 */
package ru.yandex.yandexbus.inhouse.account.settings.advert;

import ru.yandex.yandexbus.R;

public enum AdvertType {
  BANNER_ADVERT(R.string.view_settings_direct_ad);

  public final int titleRes;

  AdvertType(int titleRes) {
    this.titleRes = titleRes;
  }
}
