/*
 * Connects a StopDelegate.ViewHolder's view fields to the child views found by id in the row view.
 * unbind clears them so the holder stops holding those views.
 */
package ru.yandex.yandexbus.inhouse.transport.card.delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class StopDelegate$ViewHolder_ViewBinding implements Unbinder {
  private StopDelegate.ViewHolder target;

  public StopDelegate$ViewHolder_ViewBinding(StopDelegate.ViewHolder target, View source) {
    this.target = target;

    target.name = (TextView) source.findViewById(R.id.stop_name);
    target.estimated = (TextView) source.findViewById(R.id.stop_estimated);
    target.stopIcon = (ImageView) source.findViewById(R.id.stop_icon);
    target.stopDirectionIcon = (ImageView) source.findViewById(R.id.stop_direction_icon);
    // stopIconLine and separator are declared as plain Views, so findViewById's result is assigned
    // without a cast.
    target.stopIconLine = source.findViewById(R.id.stop_icon_line);
    target.separator = source.findViewById(R.id.separator);
  }

  @Override
  public void unbind() {
    StopDelegate.ViewHolder target = this.target;
    // The first unbind nulls target, so any later call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.estimated = null;
    target.stopIcon = null;
    target.stopDirectionIcon = null;
    target.stopIconLine = null;
    target.separator = null;
  }
}
