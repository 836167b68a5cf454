/*
 * Connects a CarshareItemViewHolder to its row views. The constructor looks up each id in source
 * and stores the view in the matching holder field, and unbind clears those fields and the link to
 * the holder.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class CarshareItemViewHolder_ViewBinding implements Unbinder {
  private CarshareItemViewHolder holder;

  @UiThread
  public CarshareItemViewHolder_ViewBinding(CarshareItemViewHolder target, View source) {
    this.holder = target;

    // Each lookup throws if the id is missing from the row or, for typed lookups, if the view is
    // of another class. disabled is kept as a plain View.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.switchView = Utils.findRequiredViewAsType(source, R.id.value, "field 'switchView'", SwitchCompat.class);
    target.disabled = Utils.findRequiredView(source, R.id.disabled, "field 'disabled'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CarshareItemViewHolder target = this.holder;
    // A second unbind call throws because holder was nulled by the first, and the check runs
    // before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.icon = null;
    target.title = null;
    target.switchView = null;
    target.disabled = null;
  }
}
