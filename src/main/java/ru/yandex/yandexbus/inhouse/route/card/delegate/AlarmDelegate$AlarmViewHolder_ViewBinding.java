/*
 * Fills the icon, message and value fields of an AlarmViewHolder from its item view and clears
 * them again on unbind. Butter Knife's required lookups throw if an id is missing from the layout
 * or the view has the wrong type. The layout must therefore hold icon and value as SwitchCompat
 * and message as a TextView.
 */
package ru.yandex.yandexbus.inhouse.route.card.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class AlarmDelegate$AlarmViewHolder_ViewBinding implements Unbinder {
  private AlarmDelegate.AlarmViewHolder boundTarget;

  @UiThread
  public AlarmDelegate$AlarmViewHolder_ViewBinding(AlarmDelegate.AlarmViewHolder target,
      View source) {
    boundTarget = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", SwitchCompat.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmDelegate.AlarmViewHolder target = boundTarget;
    // Unbinding twice throws, because the first call already set boundTarget to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    boundTarget = null;

    target.icon = null;
    target.message = null;
    target.value = null;
  }
}
