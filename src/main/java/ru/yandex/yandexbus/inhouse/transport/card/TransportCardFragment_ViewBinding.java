/*
 * Binds the transport card fragment's toolbar, which must exist and be a Toolbar, and nulls it on
 * unbind.
 */
package ru.yandex.yandexbus.inhouse.transport.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class TransportCardFragment_ViewBinding implements Unbinder {
  private TransportCardFragment target;

  @UiThread
  public TransportCardFragment_ViewBinding(TransportCardFragment target, View source) {
    this.target = target;

    // A missing toolbar id or another view class fails here with a message naming the toolbar
    // field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, since target is already null.
    TransportCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
