/*
 * Binds the four view fields of a TimeSelectionAdapter.ViewHolder by looking up their ids in the
 * inflated page view, and clears them again on unbind.
 */
package ru.yandex.yandexbus.inhouse.route.time;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class TimeSelectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimeSelectionAdapter.ViewHolder target;

  public TimeSelectionAdapter$ViewHolder_ViewBinding(TimeSelectionAdapter.ViewHolder target, View view) {
    this.target = target;

    target.dateInput = (TextView) view.findViewById(R.id.day_value);
    target.timeInput = (TextView) view.findViewById(R.id.time_value);
    target.switchContainer = view.findViewById(R.id.current_time_container);
    target.currentTimeCheckbox = (CheckBox) view.findViewById(R.id.current_time_switch);
  }

  @Override
  public void unbind() {
    TimeSelectionAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws here rather than silently
    // running again; the holder's view fields are then reset to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateInput = null;
    target.timeInput = null;
    target.switchContainer = null;
    target.currentTimeCheckbox = null;
  }
}
