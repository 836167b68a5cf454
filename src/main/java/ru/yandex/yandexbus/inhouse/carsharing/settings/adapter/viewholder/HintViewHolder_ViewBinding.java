/*
 * Binds HintViewHolder's two view fields by looking up their ids in the source view, and clears
 * them again on unbind.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class HintViewHolder_ViewBinding implements Unbinder {
  private HintViewHolder target;

  @UiThread
  public HintViewHolder_ViewBinding(HintViewHolder target, View source) {
    this.target = target;

    // findRequiredView fails when the id is absent, so a layout without close_button or text
    // breaks when the binding is built.
    target.closeButton = Utils.findRequiredView(source, R.id.close_button, "field 'closeButton'");
    target.contentText = Utils.findRequiredViewAsType(source, R.id.text, "field 'contentText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HintViewHolder target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeButton = null;
    target.contentText = null;
  }
}
