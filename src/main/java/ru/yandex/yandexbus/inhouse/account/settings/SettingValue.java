/*
 * A selectable setting option: a string resource for its title plus the enum constant it stands
 * for.
 */
package ru.yandex.yandexbus.inhouse.account.settings;

public interface SettingValue {

  int getTitleRes();

  Enum getEnumValue();

}
