/*
 * Holds the arguments Bundle for an AchievementsSummaryFragment and copies an optional screen
 * entry back into its screen field.
 */
package ru.yandex.yandexbus.inhouse.account;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class AchievementsSummaryFragmentBuilder {
  final Bundle args;

  public AchievementsSummaryFragmentBuilder() {
    args = new Bundle();
  }

  public static final void injectArguments(AchievementsSummaryFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      // A fragment with no arguments is allowed; its screen field is then left unchanged.
      return;
    }

    if (args.containsKey("screen")) {
      fragment.screen = (Screen) args.getSerializable("screen");
    }
  }
}
