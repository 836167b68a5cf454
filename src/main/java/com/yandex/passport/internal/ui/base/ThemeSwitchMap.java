/*
 * Holds a table indexed by PassportTheme ordinal and filled once when the class loads: LIGHT gets
 * 1, LIGHT_CUSTOM gets 2, DARK gets 3, and any other theme keeps 0.
 */
package com.yandex.passport.internal.ui.base;

import com.yandex.passport.api.PassportTheme;

public final class ThemeSwitchMap {

  public static final int[] $SwitchMap$com$yandex$passport$api$PassportTheme = new int[PassportTheme.values().length];

  static {
    $SwitchMap$com$yandex$passport$api$PassportTheme[PassportTheme.LIGHT.ordinal()] = 1;
    $SwitchMap$com$yandex$passport$api$PassportTheme[PassportTheme.LIGHT_CUSTOM.ordinal()] = 2;
    $SwitchMap$com$yandex$passport$api$PassportTheme[PassportTheme.DARK.ordinal()] = 3;
  }
}
