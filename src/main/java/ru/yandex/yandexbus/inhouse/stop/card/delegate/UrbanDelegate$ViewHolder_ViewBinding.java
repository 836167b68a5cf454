/*
 * Looks up the urban row holder's name, arrival time, next arrivals and bookmark check box views
 * by id under Butter Knife's Unbinder contract.
 */
package ru.yandex.yandexbus.inhouse.stop.card.delegate;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalTimeView;

public class UrbanDelegate$ViewHolder_ViewBinding implements Unbinder {
  private UrbanDelegate.ViewHolder target;

  public UrbanDelegate$ViewHolder_ViewBinding(UrbanDelegate.ViewHolder target, View source) {
    this.target = target;
    // findViewById gives null for an id the layout lacks, so a missing view leaves its field null
    // here instead of failing the bind.
    target.name = (TextView) source.findViewById(R.id.vehicle_name);
    target.arrivalTime = (ArrivalTimeView) source.findViewById(R.id.arrival_time_view);
    target.nextArrivals = (TextView) source.findViewById(R.id.next_arrivals);
    target.bookmarkCheckBox = (CheckBox) source.findViewById(R.id.bookmark_icon);
  }

  @Override
  public void unbind() {
    // The first call sets target to null, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.bookmarkCheckBox = null;
    target = null;
  }
}
