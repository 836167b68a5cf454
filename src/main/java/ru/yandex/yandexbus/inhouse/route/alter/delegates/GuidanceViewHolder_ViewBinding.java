/*
 * ButterKnife binding that fills GuidanceViewHolder's two view fields from a root view and clears
 * them on unbind. The target reference is kept only until unbind, so calling unbind a second time
 * throws.
 */
package ru.yandex.yandexbus.inhouse.route.alter.delegates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class GuidanceViewHolder_ViewBinding implements Unbinder {
  private GuidanceViewHolder target;

  @UiThread
  public GuidanceViewHolder_ViewBinding(GuidanceViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different class; the
    // quoted field name is used in that error message.
    target.estimatedTime = Utils.findRequiredViewAsType(source, R.id.route_travel_time, "field 'estimatedTime'", TextView.class);
    target.alarmButton = Utils.findRequiredViewAsType(source, R.id.go_btn, "field 'alarmButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidanceViewHolder target = this.target;
    // Calling unbind again lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.estimatedTime = null;
    target.alarmButton = null;
  }
}
