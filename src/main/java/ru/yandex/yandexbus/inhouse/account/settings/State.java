/*
 * Two-valued on/off SettingValue. getEnumValue() returns the constant itself, so callers can cast
 * it back to State.
 */
package ru.yandex.yandexbus.inhouse.account.settings;

import ru.yandex.yandexbus.R;

public enum State implements SettingValue {
  ON(R.string.settings_item_on),
  OFF(R.string.settings_item_off);

  private final int titleRes;

  State(int titleRes) {
    this.titleRes = titleRes;
  }

  @Override
  public final int getTitleRes() {
    return titleRes;
  }

  /**
   * ON becomes OFF; the only other value, OFF, becomes ON.
   */
  public final State toggle() {
    return this == ON ? OFF : ON;
  }

  @Override
  public final Enum getEnumValue() {
    return this;
  }
}
