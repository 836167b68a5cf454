/*
 * Butter Knife binding that finds the button by id and assigns it to the fragment's imageButton
 * field. findRequiredViewAsType fails if the view is missing or has another type. unbind clears
 * both the field and the target, so a second unbind throws IllegalStateException.
 */
package ru.yandex.yandexbus.inhouse.transport.open;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class TransportOpenFragment_ViewBinding implements Unbinder {
  private TransportOpenFragment target;

  @UiThread
  public TransportOpenFragment_ViewBinding(TransportOpenFragment target, View source) {
    this.target = target;

    target.imageButton = Utils.findRequiredViewAsType(source, R.id.btn_close_slide, "field 'imageButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransportOpenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageButton = null;
  }
}
