/*
 * Butter Knife binding for PlaceCardView. The constructor looks up five child views by id under
 * the given root and stores them in the card's fields. unbind() clears those fields and the
 * target. One instance supports exactly one unbind.
 */
package ru.yandex.yandexbus.inhouse.place.card;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class PlaceCardView_ViewBinding
  implements Unbinder
{
  private PlaceCardView target;

  @UiThread
  public PlaceCardView_ViewBinding(PlaceCardView paramPlaceCardView, View paramView)
  {
    this.target = paramPlaceCardView;
    paramPlaceCardView.placeName = ((TextView)paramView.findViewById(R.id.place_name));
    paramPlaceCardView.placeAddress = ((TextView)paramView.findViewById(R.id.place_address));
    paramPlaceCardView.distance = ((TextView)paramView.findViewById(R.id.distance));
    // The go_button id feeds primaryRoute and all_routes feeds allRoutes. If an id is missing from
    // the layout, findViewById returns null, the cast lets null through, and the field stays null.
    paramPlaceCardView.primaryRoute = ((Button)paramView.findViewById(R.id.go_button));
    paramPlaceCardView.allRoutes = ((Button)paramView.findViewById(R.id.all_routes));
  }

  @Override
  public final void unbind()
  {
    PlaceCardView localPlaceCardView = this.target;
    // The first unbind sets target to null, so any second call on the same binding throws here
    // instead of clearing fields again.
    if (localPlaceCardView == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    localPlaceCardView.placeName = null;
    localPlaceCardView.placeAddress = null;
    localPlaceCardView.distance = null;
    localPlaceCardView.primaryRoute = null;
    localPlaceCardView.allRoutes = null;
  }
}
