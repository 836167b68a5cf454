/*
 * Packs the required GeoModel into a new RoadEventOpenFragment's argument bundle. On the fragment
 * side it unpacks it into the geoModel field and fails fast when the bundle or the key is missing.
 */
package ru.yandex.yandexbus.inhouse.road.events.open;

import android.os.Bundle;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.model.GeoModel;

public final class RoadEventOpenFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public RoadEventOpenFragmentBuilder(@NonNull GeoModel geoModel) {
    mArguments.putParcelable("geoModel", geoModel);

  }

  public static final void injectArguments(@NonNull RoadEventOpenFragment target) {
    Bundle arguments = target.getArguments();
    // Null arguments mean the fragment was created without build().
    if (arguments == null) throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");

    if (!arguments.containsKey("geoModel")) {
      throw new IllegalStateException("required argument geoModel is not set");
    }
     // A key that is present with a null value still passes the check and yields a null geoModel.
     target.geoModel = (GeoModel)arguments.getParcelable("geoModel");
  }

  @NonNull
  public RoadEventOpenFragment build() {
    RoadEventOpenFragment fragment = new RoadEventOpenFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
