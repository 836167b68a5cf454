/*
 * Carries a fragment's start arguments in a Bundle: the constructor stores position and route,
 * withScreen optionally adds the screen, and build attaches the Bundle to a new fragment. Later,
 * inject reads the same keys back into the fragment's fields, so the key strings here must match
 * those read in inject.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import android.os.Bundle;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class MassTransitGuidanceFragmentBuilder {
  private final Bundle args;

  public MassTransitGuidanceFragmentBuilder(int position, @NonNull RouteModel route) {
    args = new Bundle();
    args.putInt("position", position);
    args.putParcelable("route", route);
  }

  public MassTransitGuidanceFragmentBuilder withScreen(@NonNull Screen screen) {
    args.putSerializable("screen", screen);
    return this;
  }

  // Reads the fragment's arguments back into its fields.
  public static final void inject(@NonNull MassTransitGuidanceFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      // Thrown when the fragment was instantiated without build, for example directly through its
      // constructor.
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("route")) {
      throw new IllegalStateException("required argument route is not set");
    }
    fragment.route = (RouteModel) args.getParcelable("route");
    if (args != null && args.containsKey("screen")) {
      // Screen is optional; when the key is absent the fragment's screen field is left as it was.
      fragment.screen = (Screen) args.getSerializable("screen");
    }
    // Checked only after route has been assigned, so a missing position fails with route already
    // set on the fragment.
    if (!args.containsKey("position")) {
      throw new IllegalStateException("required argument position is not set");
    }
    fragment.position = args.getInt("position");
  }

  @NonNull
  public MassTransitGuidanceFragment build() {
    MassTransitGuidanceFragment fragment = new MassTransitGuidanceFragment();
    fragment.setArguments(args);
    return fragment;
  }
}
