/*
 * Assigns the icon, name, address, add button and edit view of a
 * SavedPlaceItemDelegate.SavedPlaceViewHolder from its row by id. unbind releases all five fields
 * and the holder.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class SavedPlaceItemDelegate$SavedPlaceViewHolder_ViewBinding implements Unbinder {
  private SavedPlaceItemDelegate.SavedPlaceViewHolder target;

  @UiThread
  public SavedPlaceItemDelegate$SavedPlaceViewHolder_ViewBinding(SavedPlaceItemDelegate.SavedPlaceViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.place_icon, "field 'icon'", ImageView.class);
    // place_name and place_address are the same ids that the history address row binds.
    target.name = Utils.findRequiredViewAsType(source, R.id.place_name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.place_address, "field 'address'", TextView.class);
    target.addButton = Utils.findRequiredViewAsType(source, R.id.place_add_button, "field 'addButton'", Button.class);
    // editButton comes untyped from edit_menu, the same id that the favourite route row binds as
    // an ImageView. Here any view type is accepted.
    target.editButton = Utils.findRequiredView(source, R.id.edit_menu, "field 'editButton'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SavedPlaceItemDelegate.SavedPlaceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.address = null;
    target.addButton = null;
    target.editButton = null;
  }
}
