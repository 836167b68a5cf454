/*
 * Connects the open-app holder's button field to the open_app_button view, which must exist and be
 * a Button. unbind nulls the field, and because target is then null, a second call throws.
 */
package ru.yandex.yandexbus.inhouse.search.list.delegates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class MoreDelegate$ViewHolder_ViewBinding implements Unbinder {
  private MoreDelegate.ViewHolder target;

  @UiThread
  public MoreDelegate$ViewHolder_ViewBinding(MoreDelegate.ViewHolder target, View source) {
    this.target = target;

    target.openApp = Utils.findRequiredViewAsType(source, R.id.open_app_button, "field 'openApp'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what lets the check above catch repeated calls.
    this.target = null;

    target.openApp = null;
  }
}
