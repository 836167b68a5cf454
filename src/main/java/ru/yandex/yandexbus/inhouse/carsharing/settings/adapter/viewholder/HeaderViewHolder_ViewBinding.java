/*
 * Fills HeaderViewHolder.title with the settings section header TextView found in source, and
 * unbind nulls it again.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class HeaderViewHolder_ViewBinding implements Unbinder {
  private HeaderViewHolder holder;

  @UiThread
  public HeaderViewHolder_ViewBinding(HeaderViewHolder target, View source) {
    this.holder = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.settings_section_header, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderViewHolder target = this.holder;
    // A second unbind call throws because holder is nulled on the first, and the check runs before
    // any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.title = null;
  }
}
