/*
 * Connects a CollapseDelegate.ViewHolder's view fields to the child views found by id in the row
 * view it is given. unbind later clears those fields so the holder stops referencing the views.
 */
package ru.yandex.yandexbus.inhouse.transport.card.delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class CollapseDelegate$ViewHolder_ViewBinding implements Unbinder {
  private CollapseDelegate.ViewHolder target;

  public CollapseDelegate$ViewHolder_ViewBinding(CollapseDelegate.ViewHolder target, View source) {
    this.target = target;

    target.collapseIconLine = source.findViewById(R.id.collapse_icon_line);
    target.collapseIconGroup = source.findViewById(R.id.collapse_icon_group);
    // The casts fail with ClassCastException if a view with that id is of another type. An id that
    // is absent from the layout just leaves the field null.
    target.button = (ImageView) source.findViewById(R.id.collapse_button);
    target.name = (TextView) source.findViewById(R.id.collapse_name);
  }

  @Override
  public void unbind() {
    CollapseDelegate.ViewHolder target = this.target;
    // target is set to null on the first unbind, so a second call fails here and the clearing runs
    // at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collapseIconLine = null;
    target.collapseIconGroup = null;
    target.button = null;
    target.name = null;
  }
}
