/*
 * Builds RouteDetailsCardFragment instances with their arguments in a Bundle and reads them back
 * into a fragment. The constructor stores the three required values under fixed string keys, and
 * setScreen adds an optional one. build attaches the bundle to a new fragment. injectArguments
 * reverses this, checking that each required key exists before assigning the fragment's fields.
 */
package ru.yandex.yandexbus.inhouse.route.card;

import android.os.Bundle;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class RouteDetailsCardFragmentBuilder {
  /**
   * One bundle per builder; every build call attaches this same instance.
   */
  private final Bundle mArguments = new Bundle();

  public RouteDetailsCardFragmentBuilder(@NonNull Screen fromScreen, @NonNull RouteModel routeModel, @NonNull TimeLimitation timeLimitation) {
  // The key strings here must match those in injectArguments exactly, or the fragment fails with
  // "required argument ... is not set".
  mArguments.putSerializable("fromScreen", fromScreen);
  mArguments.putParcelable("routeModel", routeModel);
  mArguments.putParcelable("timeLimitation", timeLimitation);
  }

  public RouteDetailsCardFragmentBuilder setScreen(@NonNull Screen setScreen) {
    mArguments.putSerializable("screen", setScreen);
    return this;
  }

  public static final void injectArguments(@NonNull RouteDetailsCardFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      // Thrown when the fragment was created without any arguments bundle, for example by a plain
      // constructor call instead of build.
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? "
          );
    }
    // The check is on key presence only, so a key stored with a null value passes and assigns
    // null.
    if (!args.containsKey("timeLimitation")) {
      throw new IllegalStateException("required argument timeLimitation is not set");
    }
    target.timeLimitation = (TimeLimitation)  args.getParcelable("timeLimitation");
    if (!args.containsKey("fromScreen")) {
      throw new IllegalStateException("required argument fromScreen is not set");
    }
    target.fromScreen = (Screen)  args.getSerializable("fromScreen");
    if (!args.containsKey("routeModel")) {
      throw new IllegalStateException("required argument routeModel is not set");
    }
    target.routeModel = (RouteModel)  args.getParcelable("routeModel");
    // Unlike the three keys above, "screen" is optional; when it is absent the inherited screen
    // field keeps its current value.
    if (args != null) {
      if (args.containsKey("screen")) {
        target.screen = (Screen)  args.getSerializable("screen");
      }
    }
  }

  @NonNull
  public RouteDetailsCardFragment build() {
    RouteDetailsCardFragment fragment = new RouteDetailsCardFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
