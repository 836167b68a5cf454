/*
 * Binds the open-app button of an OpenAppViewHolder. The constructor looks the button up by id in
 * the source view and stores it in the holder's field, and unbind clears that field again.
 */
package ru.yandex.yandexbus.inhouse.search.card.delegates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class OpenAppDelegate$OpenAppViewHolder_ViewBinding implements Unbinder {
  private OpenAppDelegate.OpenAppViewHolder viewHolder;

  @UiThread
  public OpenAppDelegate$OpenAppViewHolder_ViewBinding(OpenAppDelegate.OpenAppViewHolder viewHolder,
      View source) {
    this.viewHolder = viewHolder;

    viewHolder.openApp = Utils.findRequiredViewAsType(source, R.id.open_app_button, "field 'openApp'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenAppDelegate.OpenAppViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      // A second unbind call fails here, because the first call already nulled the holder
      // reference.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.openApp = null;
  }
}
