/*
 * ButterKnife binding for StopOpenFragment: the constructor finds the close button by id in the
 * given view and stores it in imageButton, and unbind clears that field and the target.
 */
package ru.yandex.yandexbus.inhouse.stop.open;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class StopOpenFragment_ViewBinding implements Unbinder {
  private StopOpenFragment target;

  @UiThread
  public StopOpenFragment_ViewBinding(StopOpenFragment target, View source) {
    this.target = target;

    target.imageButton = Utils.findRequiredViewAsType(source, R.id.btn_close_slide, "field 'imageButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StopOpenFragment target = this.target;
    // A second unbind throws, since the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.imageButton = null;
  }
}
