/*
 * Looks up the pedestrian row's distance, calorie-count and header views by id and stores them in
 * the holder, on top of the views the superclass binding sets up; unbind clears them again.
 */
package ru.yandex.yandexbus.inhouse.route.alter.delegates;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class PedestrianVariantDelegate$PedestrianViewHolder_ViewBinding extends GuidanceViewHolder_ViewBinding {
  private PedestrianVariantDelegate.PedestrianViewHolder target;

  @UiThread
  public PedestrianVariantDelegate$PedestrianViewHolder_ViewBinding(PedestrianVariantDelegate.PedestrianViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the inflated layout or the view is
    // not a TextView, so the layout must keep these ids.
    target.distanceView = Utils.findRequiredViewAsType(source, R.id.route_distance, "field 'distanceView'", TextView.class);
    target.caloriesCountView = Utils.findRequiredViewAsType(source, R.id.route_calories_count, "field 'caloriesCountView'", TextView.class);
    target.header = Utils.findRequiredView(source, R.id.route_layout_header, "field 'header'");
  }

  @Override
  public void unbind() {
    // Clears this holder's own fields before delegating to the superclass; a second unbind throws
    // because target is already null.
    PedestrianVariantDelegate.PedestrianViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.distanceView = null;
    target.caloriesCountView = null;
    target.header = null;

    super.unbind();
  }
}
