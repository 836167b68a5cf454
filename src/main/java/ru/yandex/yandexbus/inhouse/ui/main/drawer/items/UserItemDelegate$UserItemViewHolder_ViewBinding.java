/*
 * Fills the drawer user row's holder at construction. Avatar, name and achievements are looked up
 * by id and checked as ImageView or TextView, and the plus badge is taken as a plain View; unbind
 * is empty.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer.items;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

/**
 * Butter Knife binding of the drawer row's views.
 */
public class UserItemDelegate$UserItemViewHolder_ViewBinding implements Unbinder {

  public UserItemDelegate$UserItemViewHolder_ViewBinding(UserItemDelegate.UserItemViewHolder target, View source) {
    // If an id is missing from the source view, or the view found has another class, the lookup
    // throws and the fields after it stay unset.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", android.widget.ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.name, "field 'userName'", android.widget.TextView.class);
    target.achievements = Utils.findRequiredViewAsType(source, R.id.achievements, "field 'achievements'", android.widget.TextView.class);
    target.plusBadge = Utils.findRequiredView(source, R.id.plus_badge, "field 'plusBadge'");
  }

  @Override
  public void unbind() {
  }
}
