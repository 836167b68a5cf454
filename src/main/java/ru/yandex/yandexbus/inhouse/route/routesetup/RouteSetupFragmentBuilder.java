/*
 * Builds a RouteSetupFragment whose arguments bundle carries the required route setup args and an
 * optional screen. Later, inject copies those values back into the fragment's fields.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class RouteSetupFragmentBuilder {
  final Bundle mArguments;

  public RouteSetupFragmentBuilder(RouteSetupArgs args) {
    mArguments = new Bundle();
    // This key is the one inject requires; without it inject throws.
    mArguments.putParcelable("args", args);
  }

  public RouteSetupFragmentBuilder screen(Screen screen) {
    mArguments.putSerializable("screen", screen);
    return this;
  }

  public RouteSetupFragment build() {
    RouteSetupFragment fragment = new RouteSetupFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static final void inject(RouteSetupFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Both checks throw IllegalStateException, so a fragment whose bundle was not filled by this
    // builder fails at inject time instead of running on.
    if (!args.containsKey("args")) {
      throw new IllegalStateException("required argument args is not set");
    }
    fragment.args = (RouteSetupArgs) args.getParcelable("args");
    // The screen is optional: when the key is absent, the fragment's screen field is left
    // untouched.
    if (args != null && args.containsKey("screen")) {
      fragment.screen = (Screen) args.getSerializable("screen");
    }
  }
}
