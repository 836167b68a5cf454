/*
 * Fills an operator row holder's icon, title, subtitle, switch and disabled views from its item
 * view by id. unbind clears them and throws if the binding was already cleared.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class CarshareItemViewHolder_ViewBinding implements Unbinder {
  private CarshareItemViewHolder target;

  public CarshareItemViewHolder_ViewBinding(CarshareItemViewHolder target, View source) {
    this.target = target;

    target.icon = (ImageView) source.findViewById(R.id.icon);
    target.title = (TextView) source.findViewById(R.id.title);
    target.subtitle = (TextView) source.findViewById(R.id.subtitle);
    // Looked up by R.id.switcher. A view there that is not a SwitchCompat throws
    // ClassCastException.
    target.switchView =
        (SwitchCompat) source.findViewById(R.id.switcher);
    // Kept as a plain View with no cast, so any widget type under this id is accepted.
    target.disabled = source.findViewById(R.id.disabled);
  }

  @Override
  public final void unbind() {
    CarshareItemViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.icon = null;
    target.title = null;
    target.subtitle = null;
    target.switchView = null;
    target.disabled = null;
  }
}
