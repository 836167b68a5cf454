/*
 * Packs the achievement and request code into a fragment arguments Bundle and later copies them
 * back into an AchievementDetailsFragment, failing fast when either is absent.
 */
package ru.yandex.yandexbus.inhouse.account;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.account.achievements.Achievement;

public final class AchievementDetailsFragmentBuilder {
  final Bundle args;

  public AchievementDetailsFragmentBuilder(Achievement achievement, Integer requestCode) {
    args = new Bundle();
    args.putSerializable("achievement", achievement);
    // putInt unboxes the Integer, so a null requestCode throws NullPointerException here.
    args.putInt("requestCode", requestCode);
  }

  public static final void injectArguments(AchievementDetailsFragment fragment) {
    Bundle args = fragment.getArguments();
    // Both arguments are required: a missing Bundle or a missing key throws IllegalStateException
    // instead of leaving a field null.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    if (!args.containsKey("achievement")) {
      throw new IllegalStateException("required argument achievement is not set");
    }
    fragment.achievement = (Achievement) args.getSerializable("achievement");

    if (!args.containsKey("requestCode")) {
      throw new IllegalStateException("required argument requestCode is not set");
    }
    fragment.requestCode = args.getInt("requestCode");
  }
}
