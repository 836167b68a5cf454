/*
 * Binds and clears the four button fields of a PointResolveViewHolder by looking up their view ids
 * in the given source view. The constructor fills the fields, and unbind nulls them again so the
 * holder no longer points at the views.
 */
package ru.yandex.yandexbus.inhouse.mapcontextmenu.card.adapter;

import android.view.View;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class MapContextMenuAdapterDelegate$PointResolveViewHolder_ViewBinding implements Unbinder {
  private MapContextMenuAdapterDelegate.PointResolveViewHolder target;

  public MapContextMenuAdapterDelegate$PointResolveViewHolder_ViewBinding(MapContextMenuAdapterDelegate.PointResolveViewHolder target,
      View source) {
    this.target = target;

    target.departureButton = source.findViewById(R.id.departure_button);
    target.destinationButton = source.findViewById(R.id.destination_button);
    target.addRoadChatButton = source.findViewById(R.id.road_chats_button);
    target.cancelButton = source.findViewById(R.id.cancel_button);
  }

  @Override
  public void unbind() {
    MapContextMenuAdapterDelegate.PointResolveViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the null check above catch a repeated unbind.
    this.target = null;

    target.departureButton = null;
    target.destinationButton = null;
    target.addRoadChatButton = null;
    target.cancelButton = null;
  }
}
