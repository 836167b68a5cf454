/*
 * Looks up the collapse row's name text, button image, line view and icon group by id for
 * CollapseDelegate.ViewHolder, failing with the field name when any is missing. unbind nulls all
 * four fields and works only once.
 */
package ru.yandex.yandexbus.inhouse.transport.open.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class CollapseDelegate$ViewHolder_ViewBinding implements Unbinder {
  private CollapseDelegate.ViewHolder target;

  @UiThread
  public CollapseDelegate$ViewHolder_ViewBinding(CollapseDelegate.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.collapse_name, "field 'name'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.collapse_button, "field 'button'", ImageView.class);
    target.collapseIconLine = Utils.findRequiredView(source, R.id.collapse_icon_line, "field 'collapseIconLine'");
    target.collapseIconGroup = Utils.findRequiredView(source, R.id.collapse_icon_group, "field 'collapseIconGroup'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CollapseDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.button = null;
    target.collapseIconLine = null;
    target.collapseIconGroup = null;
  }
}
