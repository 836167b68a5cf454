/*
 * Finds the drawer row's TextView by id in the source view and stores it in the holder at
 * construction; unbind is empty, so the field keeps the view.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer.items;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

/**
 * Butter Knife binding of the drawer row's views.
 */
public class ClickableTextItemDelegate$ClickableTextViewHolder_ViewBinding implements Unbinder {

  /**
   * The wildcard lets this one binding fill the holder whatever its type argument is.
   */
  public ClickableTextItemDelegate$ClickableTextViewHolder_ViewBinding(ClickableTextItemDelegate.ClickableTextViewHolder<?> target, View source) {
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", android.widget.TextView.class);
  }

  @Override
  public void unbind() {
  }
}
