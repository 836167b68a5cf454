/*
 * Finds the drawer row's badge by id in the source view and stores it in the holder as a plain
 * View, with no class check; unbind is empty and leaves the field set.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer.items;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

/**
 * Butter Knife binding of the drawer row's views.
 */
public class PromoCodesItemDelegate$PromoCodesItemViewHolder_ViewBinding implements Unbinder {

  public PromoCodesItemDelegate$PromoCodesItemViewHolder_ViewBinding(PromoCodesItemDelegate.PromoCodesItemViewHolder target, View source) {
    target.badge = Utils.findRequiredView(source, R.id.badge, "field 'badge'");
  }

  @Override
  public void unbind() {
  }
}
