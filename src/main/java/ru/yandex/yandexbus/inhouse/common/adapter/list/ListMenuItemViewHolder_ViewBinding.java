/*
 * ButterKnife Unbinder that fills the holder's title and description views by id when built, and
 * clears them on unbind.
 */
package ru.yandex.yandexbus.inhouse.common.adapter.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class ListMenuItemViewHolder_ViewBinding implements Unbinder {

  private ListMenuItemViewHolder target;

  public ListMenuItemViewHolder_ViewBinding(ListMenuItemViewHolder target, View source) {
    this.target = target;

    target.title = (TextView) source.findViewById(R.id.title);
    target.description = (TextView) source.findViewById(R.id.description);
  }

  @Override
  public void unbind() {
    ListMenuItemViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any repeated call fails the check above.
    this.target = null;

    target.title = null;
    target.description = null;
  }
}
