/*
 * Connects an UrbanDelegate.ViewHolder to its row. The constructor finds eight views by id
 * (separator, icon container, bookmark box, name, frequency container and three frequency texts)
 * and stores each in the holder. unbind releases them all.
 */
package ru.yandex.yandexbus.inhouse.stop.open.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class UrbanDelegate$ViewHolder_ViewBinding implements Unbinder {
  private UrbanDelegate.ViewHolder target;

  @UiThread
  public UrbanDelegate$ViewHolder_ViewBinding(UrbanDelegate.ViewHolder target, View source) {
    this.target = target;

    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.iconContainer = Utils.findRequiredViewAsType(source, R.id.vehicle_icon_container, "field 'iconContainer'", FrameLayout.class);
    // bookmark_icon must be a CheckBox, since UrbanDelegate attaches its click listener to this
    // field and bind sets its checked state.
    target.bookmarkCheckBox = Utils.findRequiredViewAsType(source, R.id.bookmark_icon, "field 'bookmarkCheckBox'", CheckBox.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.vehicle_name, "field 'name'", TextView.class);
    // containerFrequency is the view that bind shows or hides depending on how many arrivals are
    // known.
    target.containerFrequency = Utils.findRequiredViewAsType(source, R.id.vehicle_container_frequency, "field 'containerFrequency'", LinearLayout.class);
    target.vehicleFrequency1 = Utils.findRequiredViewAsType(source, R.id.vehicle_frequency1, "field 'vehicleFrequency1'", TextView.class);
    target.vehicleFrequency2 = Utils.findRequiredViewAsType(source, R.id.vehicle_frequency2, "field 'vehicleFrequency2'", TextView.class);
    target.vehicleFrequency3 = Utils.findRequiredViewAsType(source, R.id.vehicle_frequency3, "field 'vehicleFrequency3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UrbanDelegate.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.separator = null;
    target.iconContainer = null;
    target.bookmarkCheckBox = null;
    target.name = null;
    target.containerFrequency = null;
    target.vehicleFrequency1 = null;
    target.vehicleFrequency2 = null;
    // Every field set in the constructor is nulled here, so the holder no longer keeps the row's
    // views.
    target.vehicleFrequency3 = null;
  }
}
