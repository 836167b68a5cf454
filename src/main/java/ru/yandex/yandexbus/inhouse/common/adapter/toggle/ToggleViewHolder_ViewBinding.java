/*
 * Assigns the holder's icon, label and switch fields by view id and clears them again on unbind.
 */
package ru.yandex.yandexbus.inhouse.common.adapter.toggle;

import android.view.View;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class ToggleViewHolder_ViewBinding implements Unbinder {
  private ToggleViewHolder target;

  public ToggleViewHolder_ViewBinding(ToggleViewHolder target, View view) {
    this.target = target;

    target.icon = view.findViewById(R.id.icon);
    target.label = view.findViewById(R.id.text);
    target.toggle = view.findViewById(R.id.toggle);
  }

  @Override
  public void unbind() {
    ToggleViewHolder target = this.target;
    // A second unbind throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.label = null;
    target.toggle = null;
  }
}
