/*
 * Attaches each view field of a StopDelegate.ViewHolder to a child of the inflated stop row by
 * resource id, and later detaches them. The constructor does all six lookups at once, so a layout
 * missing any id fails with an exception here rather than later during binding. unbind may run
 * only once; afterwards the holder's view fields are null.
 */
package ru.yandex.yandexbus.inhouse.transport.open.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class StopDelegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null here marks bindings that were already cleared.
   */
  private StopDelegate.ViewHolder holder;

  @UiThread
  public StopDelegate$ViewHolder_ViewBinding(StopDelegate.ViewHolder holder, View source) {
    this.holder = holder;

    holder.name = Utils.findRequiredViewAsType(source, R.id.stop_name, "field 'name'", TextView.class);
    holder.estimated = Utils.findRequiredViewAsType(source, R.id.stop_estimated, "field 'estimated'", TextView.class);
    holder.stopIcon = Utils.findRequiredViewAsType(source, R.id.stop_icon, "field 'stopIcon'", ImageView.class);
    holder.stopDirectionIcon = Utils.findRequiredViewAsType(source, R.id.stop_direction_icon, "field 'stopDirectionIcon'", ImageView.class);
    // These two use the untyped lookup because their fields are declared as plain View, so no cast
    // check is needed.
    holder.stopIconLine = Utils.findRequiredView(source, R.id.stop_icon_line, "field 'stopIconLine'");
    holder.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StopDelegate.ViewHolder holder = this.holder;
    // A second unbind throws instead of silently nulling fields that are already cleared.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.name = null;
    holder.estimated = null;
    holder.stopIcon = null;
    holder.stopDirectionIcon = null;
    holder.stopIconLine = null;
    holder.separator = null;
  }
}
