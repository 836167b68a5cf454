/*
 * Binds the open-app view holder's button field to the view with the open-app button id and clears
 * it on unbind. The lookup fails if that view is missing or is not a Button. A second unbind
 * throws because the target is already null.
 */
package ru.yandex.yandexbus.inhouse.edadeal.card.delegates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class OpenAppDelegate$OpenAppViewHolder_ViewBinding implements Unbinder {
  private OpenAppDelegate.OpenAppViewHolder target;

  @UiThread
  public OpenAppDelegate$OpenAppViewHolder_ViewBinding(OpenAppDelegate.OpenAppViewHolder target,
      View source) {
    this.target = target;

    target.openApp = Utils.findRequiredViewAsType(source, R.id.open_app_button, "field 'openApp'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenAppDelegate.OpenAppViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any repeated unbind call throw.
    this.target = null;

    target.openApp = null;
  }
}
