package ru.yandex.yandexbus.inhouse.stop.card.delegate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

/**
 * Butter Knife binding of the stop card's urban transport row.
 */
public class UrbanDelegate$ViewHolder_ViewBinding implements Unbinder {

  public UrbanDelegate$ViewHolder_ViewBinding(UrbanDelegate.ViewHolder target, View source) {
    target.name = Utils.findRequiredViewAsType(source, R.id.vehicle_name, "field 'name'", android.widget.TextView.class);
    target.arrivalTime = Utils.findRequiredViewAsType(source, R.id.arrival_time_view, "field 'arrivalTime'", ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalTimeView.class);
    target.nextArrivals = Utils.findRequiredViewAsType(source, R.id.next_arrivals, "field 'nextArrivals'", android.widget.TextView.class);
    target.bookmarkCheckBox = Utils.findOptionalViewAsType(source, R.id.bookmark_icon, "field 'bookmarkCheckBox'", android.widget.CheckBox.class);
  }

  @Override
  public void unbind() {
  }
}
