/*
 * Connects a RegionsRecyclerViewAdapter.ItemViewHolder to its row layout: the constructor looks up
 * four child views by id and stores them in the holder's fields, and unbind sets those same four
 * fields back to null.
 */
package ru.yandex.yandexbus.inhouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class RegionsRecyclerViewAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RegionsRecyclerViewAdapter.ItemViewHolder target;

  @UiThread
  public RegionsRecyclerViewAdapter$ItemViewHolder_ViewBinding(
      RegionsRecyclerViewAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view has another type, and the
    // quoted field name goes into that error.
    target.regionName = Utils.findRequiredViewAsType(source, R.id.region_name, "field 'regionName'", TextView.class);
    target.transportTypesLayout = Utils.findRequiredViewAsType(source, R.id.transport_types_layout, "field 'transportTypesLayout'", LinearLayout.class);
    target.firstLetter = Utils.findRequiredViewAsType(source, R.id.first_letter, "field 'firstLetter'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.region_check_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionsRecyclerViewAdapter.ItemViewHolder target = this.target;
    // Clearing target before the fields means any later unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regionName = null;
    target.transportTypesLayout = null;
    target.firstLetter = null;
    target.checkBox = null;
  }
}
