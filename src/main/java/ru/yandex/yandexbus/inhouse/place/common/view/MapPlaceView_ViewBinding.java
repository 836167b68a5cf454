/*
 * Looks up the sliding_panel view inside source and assigns it to the MapPlaceView target;
 * unbind() clears that field and the stored target.
 */
package ru.yandex.yandexbus.inhouse.place.common.view;

import android.view.View;

import butterknife.Unbinder;

import ru.yandex.maps.uikit.slidingpanel.SlidingRecyclerView;
import ru.yandex.yandexbus.R;

public final class MapPlaceView_ViewBinding implements Unbinder {
  private MapPlaceView target;

  public MapPlaceView_ViewBinding(MapPlaceView target, View source) {
    this.target = target;

    target.slidingPanel = (SlidingRecyclerView) source.findViewById(R.id.sliding_panel);
  }

  @Override
  public final void unbind() {
    MapPlaceView target = this.target;
    // A second unbind() throws, because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.slidingPanel = null;
  }
}
