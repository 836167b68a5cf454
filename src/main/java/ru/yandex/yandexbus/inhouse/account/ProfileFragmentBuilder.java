/*
 * Builds a ProfileFragment with an optional screen argument and copies that argument back into the
 * fragment's screen field.
 */
package ru.yandex.yandexbus.inhouse.account;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class ProfileFragmentBuilder {
  final Bundle args;

  public ProfileFragmentBuilder() {
    args = new Bundle();
  }

  /**
   * Returns the builder itself so calls can be chained before build.
   */
  public ProfileFragmentBuilder screen(Screen screen) {
    args.putSerializable("screen", screen);
    return this;
  }

  public ProfileFragment build() {
    ProfileFragment fragment = new ProfileFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public static final void injectArguments(ProfileFragment fragment) {
    Bundle args = fragment.getArguments();
    // A fragment with no arguments, or with no screen key, is left unchanged.
    if (args == null) {
      return;
    }

    if (args.containsKey("screen")) {
      fragment.screen = (Screen) args.getSerializable("screen");
    }
  }
}
