/*
 * Wires the two view fields of a TransportsGroupDelegate.TransportGroupViewHolder to views in its
 * item layout. It fails at once if either id is missing or if spoiler is not a TextView.
 */
package ru.yandex.yandexbus.inhouse.route.card.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class TransportsGroupDelegate$TransportGroupViewHolder_ViewBinding implements Unbinder {
  private TransportsGroupDelegate.TransportGroupViewHolder viewHolder;

  @UiThread
  public TransportsGroupDelegate$TransportGroupViewHolder_ViewBinding(
      TransportsGroupDelegate.TransportGroupViewHolder target, View source) {
    this.viewHolder = target;

    target.travelLine = Utils.findRequiredView(source, R.id.travel_line, "field 'travelLine'");
    target.spoiler = Utils.findRequiredViewAsType(source, R.id.spoiler, "field 'spoiler'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    TransportsGroupDelegate.TransportGroupViewHolder target = this.viewHolder;
    // unbind may run only once. The stored reference is nulled before the fields, so a repeated
    // call lands on this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.viewHolder = null;

    target.travelLine = null;
    target.spoiler = null;
  }
}
