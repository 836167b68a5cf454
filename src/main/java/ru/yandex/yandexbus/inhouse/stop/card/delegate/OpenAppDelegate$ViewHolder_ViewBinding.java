/*
 * Connects an OpenAppDelegate holder to its view. The constructor looks up the open-app button by
 * id, casts it to TextView and stores it, and unbind clears that field.
 */
package ru.yandex.yandexbus.inhouse.stop.card.delegate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class OpenAppDelegate$ViewHolder_ViewBinding implements Unbinder {
  private OpenAppDelegate.ViewHolder target;

  @UiThread
  public OpenAppDelegate$ViewHolder_ViewBinding(OpenAppDelegate.ViewHolder target, View source) {
    this.target = target;

    target.openAppButton = (TextView) source.findViewById(R.id.open_app_button);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenAppDelegate.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openAppButton = null;
  }
}
