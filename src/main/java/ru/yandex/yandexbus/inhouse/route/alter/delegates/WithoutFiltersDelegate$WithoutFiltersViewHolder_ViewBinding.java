/*
 * Looks up the no-filters row's icon container and text view by id and stores them in the holder;
 * unbind nulls them again.
 */
package ru.yandex.yandexbus.inhouse.route.alter.delegates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class WithoutFiltersDelegate$WithoutFiltersViewHolder_ViewBinding implements Unbinder {
  private WithoutFiltersDelegate.WithoutFiltersViewHolder target;

  @UiThread
  public WithoutFiltersDelegate$WithoutFiltersViewHolder_ViewBinding(WithoutFiltersDelegate.WithoutFiltersViewHolder target,
      View source) {
    this.target = target;

    // Throws if either id is missing from the layout or the view is of another type.
    target.iconContainer = Utils.findRequiredViewAsType(source, R.id.variants_without_filters_icons, "field 'iconContainer'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.variants_without_filters_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one already cleared target.
    WithoutFiltersDelegate.WithoutFiltersViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconContainer = null;
    target.textView = null;
  }
}
