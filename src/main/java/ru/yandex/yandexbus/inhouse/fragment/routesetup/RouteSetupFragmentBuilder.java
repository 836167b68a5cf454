/*
 * Puts the two route points and an optional screen into a Bundle under fixed keys and attaches it
 * to a new RouteSetupFragment. injectArguments later copies those values back into the fragment's
 * fields. The keys written here and the keys read in injectArguments must match.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import android.os.Bundle;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class RouteSetupFragmentBuilder {
  private final Bundle mArguments;

  public RouteSetupFragmentBuilder(@NonNull RoutePoint pointA, @NonNull RoutePoint pointB) {
    mArguments = new Bundle();
    mArguments.putParcelable("pointA", pointA);
    mArguments.putParcelable("pointB", pointB);
  }

  public RouteSetupFragmentBuilder setScreen(@NonNull Screen screen) {
    mArguments.putSerializable("screen", screen);
    return this;
  }

  /**
   * Throws if the fragment has no arguments or if either point key is missing. A key that is
   * present but holds null still passes and sets null. The screen is optional and is left
   * unchanged when absent.
   */
  public static final void injectArguments(@NonNull RouteSetupFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args != null && args.containsKey("screen")) {
      fragment.screen = (Screen) args.getSerializable("screen");
    }
    if (!args.containsKey("pointA")) {
      throw new IllegalStateException("required argument pointA is not set");
    }
    fragment.pointA = (RoutePoint) args.getParcelable("pointA");
    if (!args.containsKey("pointB")) {
      throw new IllegalStateException("required argument pointB is not set");
    }
    fragment.pointB = (RoutePoint) args.getParcelable("pointB");
  }

  @NonNull
  public RouteSetupFragment build() {
    RouteSetupFragment fragment = new RouteSetupFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
