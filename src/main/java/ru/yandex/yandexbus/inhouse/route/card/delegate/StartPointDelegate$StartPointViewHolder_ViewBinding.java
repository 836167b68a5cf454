/*
 * Connects the stop name and departure time TextViews of a StartPointViewHolder to its layout by
 * id and releases them on unbind. The target is kept in boundTarget so that unbind can reach it.
 * After clearing, a repeat unbind throws IllegalStateException, and every lookup throws if its id
 * is missing or has the wrong type.
 */
package ru.yandex.yandexbus.inhouse.route.card.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class StartPointDelegate$StartPointViewHolder_ViewBinding implements Unbinder {
  private StartPointDelegate.StartPointViewHolder boundTarget;

  @UiThread
  public StartPointDelegate$StartPointViewHolder_ViewBinding(
      StartPointDelegate.StartPointViewHolder target, View source) {
    boundTarget = target;

    target.stopName = Utils.findRequiredViewAsType(source, R.id.stop_name, "field 'stopName'", TextView.class);
    target.timeDeparture = Utils.findRequiredViewAsType(source, R.id.time_departure, "field 'timeDeparture'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartPointDelegate.StartPointViewHolder target = boundTarget;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    boundTarget = null;

    target.stopName = null;
    target.timeDeparture = null;
  }
}
