/*
 * Binds a group row's travel line and spoiler text to its holder and clears them on unbind. Both
 * views must exist under the row's root view, and the spoiler must be a TextView, or construction
 * throws.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class TransportsGroupDelegate$TransportGroupViewHolder_ViewBinding implements Unbinder {
  private TransportsGroupDelegate.TransportGroupViewHolder target;

  @UiThread
  public TransportsGroupDelegate$TransportGroupViewHolder_ViewBinding(TransportsGroupDelegate.TransportGroupViewHolder target, View source) {
    this.target = target;

    target.travelLine = Utils.findRequiredView(source, R.id.travel_line, "field 'travelLine'");
    target.spoiler = Utils.findRequiredViewAsType(source, R.id.spoiler, "field 'spoiler'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransportsGroupDelegate.TransportGroupViewHolder target = this.target;
    // After the first unbind, target is null, so any later call throws here and leaves the holder
    // untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.travelLine = null;
    target.spoiler = null;
  }
}
