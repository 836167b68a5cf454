/*
 * Connects a SummaryDelegate.ViewHolder's view fields, including the checkbox and the properties
 * view, to the children found by id in the summary row. unbind clears them once and fails on a
 * repeat call.
 */
package ru.yandex.yandexbus.inhouse.transport.card.delegate;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.transport.card.VehiclePropertiesView;

public class SummaryDelegate$ViewHolder_ViewBinding implements Unbinder {
  private SummaryDelegate.ViewHolder target;

  public SummaryDelegate$ViewHolder_ViewBinding(SummaryDelegate.ViewHolder target, View source) {
    this.target = target;

    target.transportGroup = (FrameLayout) source.findViewById(R.id.transport_group);
    target.summaryName = (TextView) source.findViewById(R.id.transport_name);
    target.bookmarkCheckBox = (CheckBox) source.findViewById(R.id.bookmark_icon);
    target.initialStopName = (TextView) source.findViewById(R.id.transport_initial_stop);
    target.finishStopName = (TextView) source.findViewById(R.id.transport_finish_stop);
    // The follow button is used only as a plain View, so its concrete type is not cast.
    target.followInYmapsButton = source.findViewById(R.id.follow_in_ymaps_head_button);
    // A wrong view type under this id throws ClassCastException when the binding is built.
    target.propertiesContainer = (VehiclePropertiesView) source.findViewById(R.id.properties_container);
  }

  @Override
  public void unbind() {
    SummaryDelegate.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transportGroup = null;
    target.summaryName = null;
    target.bookmarkCheckBox = null;
    target.initialStopName = null;
    target.finishStopName = null;
    target.followInYmapsButton = null;
    target.propertiesContainer = null;
  }
}
