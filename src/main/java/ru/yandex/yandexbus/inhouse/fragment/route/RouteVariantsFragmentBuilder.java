/*
 * Packs the route variants arguments into a Bundle under fixed string keys, and unpacks them into
 * fragment fields. The constructor stores the four required values, setScreen adds the optional
 * screen, and build attaches the Bundle to a new fragment. injectArguments reverses this, throwing
 * IllegalStateException when the Bundle or any required key is missing.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import android.os.Bundle;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.utils.Screen;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;

public final class RouteVariantsFragmentBuilder {
  /**
   * The keys written here must match the ones read in injectArguments, or a required-argument
   * check will throw.
   */
  private final Bundle mArguments = new Bundle();

  public RouteVariantsFragmentBuilder(@NonNull GenaAppAnalytics.RouteStartRoutingSource buildSource, @NonNull GenaAppAnalytics.RouteMakeRouteType buildType, @NonNull RoutePoint departure, @NonNull RoutePoint destination) {
    mArguments.putSerializable("buildSource", buildSource);
    mArguments.putSerializable("buildType", buildType);
    mArguments.putParcelable("departure", departure);
    mArguments.putParcelable("destination", destination);
  }

  public RouteVariantsFragmentBuilder setScreen(@NonNull Screen screen) {
    mArguments.putSerializable("screen", screen);
    return this;
  }

  /**
   * Checks and assigns in this order: buildType, destination, the optional screen, buildSource,
   * departure. A failure part way leaves the fields assigned before it already set. When "screen"
   * is absent, fragment.screen keeps its current value.
   */
  public static final void injectArguments(@NonNull RouteVariantsFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("buildType")) {
      throw new IllegalStateException("required argument buildType is not set");
    }
    fragment.buildType = (GenaAppAnalytics.RouteMakeRouteType) args.getSerializable("buildType");
    if (!args.containsKey("destination")) {
      throw new IllegalStateException("required argument destination is not set");
    }
    fragment.destination = (RoutePoint) args.getParcelable("destination");
    if (args != null && args.containsKey("screen")) {
      fragment.screen = (Screen) args.getSerializable("screen");
    }
    if (!args.containsKey("buildSource")) {
      throw new IllegalStateException("required argument buildSource is not set");
    }
    fragment.buildSource = (GenaAppAnalytics.RouteStartRoutingSource) args.getSerializable("buildSource");
    if (!args.containsKey("departure")) {
      throw new IllegalStateException("required argument departure is not set");
    }
    fragment.departure = (RoutePoint) args.getParcelable("departure");
  }

  @NonNull
  public RouteVariantsFragment build() {
    RouteVariantsFragment fragment = new RouteVariantsFragment();
    // The fragment gets this builder's Bundle, so the values put before build() become its
    // arguments.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
