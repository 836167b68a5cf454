/*
 * Binds the start point row's stop name and departure time TextViews from the source view by id.
 * The holder is kept so that unbind can null them, and a second unbind throws because the
 * reference is cleared first.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class StartPointDelegate$StartPointViewHolder_ViewBinding implements Unbinder {
  private StartPointDelegate.StartPointViewHolder target;

  @UiThread
  public StartPointDelegate$StartPointViewHolder_ViewBinding(StartPointDelegate.StartPointViewHolder target, View source) {
    this.target = target;

    // R.id.stop_name is shared with other route card rows, but each lookup searches only this
    // row's source view, so they don't clash.
    target.stopName = Utils.findRequiredViewAsType(source, R.id.stop_name, "field 'stopName'", TextView.class);
    target.timeDeparture = Utils.findRequiredViewAsType(source, R.id.time_departure, "field 'timeDeparture'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartPointDelegate.StartPointViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above catches any later call.
    this.target = null;

    target.stopName = null;
    target.timeDeparture = null;
  }
}
