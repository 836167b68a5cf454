/*
 * Creates FavoriteStopsListFragment with an arguments Bundle and later copies those arguments back
 * into the fragment's fields. build attaches the Bundle, and injectArguments reads it, so
 * currentLocation gets a value only when withCurrentLocation was called before build.
 */
package ru.yandex.yandexbus.inhouse.fragment.favorites;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.yandex.mapkit.geometry.Point;

import ru.yandex.yandexbus.inhouse.utils.bundler.PointBundler;

public final class FavoriteStopsListFragmentBuilder {
  private static final PointBundler pointBundler = new PointBundler();
  private final Bundle mArguments = new Bundle();

  public FavoriteStopsListFragmentBuilder withCurrentLocation(@NonNull Point currentLocation) {
    // The flag records that a location was saved; injectArguments restores it only when the flag
    // is present, and getBoolean returns false otherwise.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.currentLocation", true);
    pointBundler.save("currentLocation", currentLocation, mArguments);
    return this;
  }

  /**
   * Reads the arguments attached by build and assigns currentLocation directly into the target.
   */
  public static final void injectArguments(@NonNull  FavoriteStopsListFragment target) {
    Bundle mArguments = target.getArguments();
    if (mArguments.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.currentLocation")) {
      target.currentLocation = pointBundler.restore("currentLocation", mArguments);
    }
  }

  @NonNull
  public FavoriteStopsListFragment build() {
    FavoriteStopsListFragment fragment = new FavoriteStopsListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
