/*
 * Connects a HintViewHolder to its label, action and close views, found by id in source and stored
 * in the holder's fields; unbind clears them and may be called only once.
 */
package ru.yandex.yandexbus.inhouse.common.view.hint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class HintViewHolder_ViewBinding implements Unbinder {
  private HintViewHolder target;

  @UiThread
  public HintViewHolder_ViewBinding(HintViewHolder target, View source) {
    this.target = target;

    target.labelView = Utils.findRequiredViewAsType(source, R.id.hint_label, "field 'labelView'", TextView.class);
    // The action button is typed as TextView, so any TextView subclass under hint_action fits.
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.hint_action, "field 'actionButton'", TextView.class);
    // hint_close must be an ImageView, or the lookup throws.
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.hint_close, "field 'closeButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HintViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;
    target.actionButton = null;
    target.closeButton = null;
  }
}
