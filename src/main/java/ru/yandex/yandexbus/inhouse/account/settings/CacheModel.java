/*
 * Carries one immutable timestamp in milliseconds, which SettingsContract.View.showCacheInfo
 * receives.
 */
package ru.yandex.yandexbus.inhouse.account.settings;

public class CacheModel {
  public final long timeMillis;

  public CacheModel(long timeMillis) {
    this.timeMillis = timeMillis;
  }
}
