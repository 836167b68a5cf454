/*
 * Butter Knife Unbinder that looks up ZenFragment's close button and content frame in a given root
 * view, and later clears them. Binding happens in the constructor, and unbind may be called only
 * once.
 */
package ru.yandex.yandexbus.inhouse.zenkit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class ZenFragment_ViewBinding implements Unbinder {
  private ZenFragment target;

  @UiThread
  public ZenFragment_ViewBinding(ZenFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout and names the field in the
    // message; the typed variant below also checks that the view is a FrameLayout.
    target.viewClose = Utils.findRequiredView(source, R.id.toolbar_close, "field 'viewClose'");
    target.frameContent = Utils.findRequiredViewAsType(source, R.id.zen_content, "field 'frameContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZenFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewClose = null;
    target.frameContent = null;
  }
}
