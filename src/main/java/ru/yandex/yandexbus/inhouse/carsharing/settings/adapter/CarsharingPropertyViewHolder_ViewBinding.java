/*
 * Fills a property row holder's icon, title and switch fields from its item view by id. unbind
 * drops those references once and throws if called again.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class CarsharingPropertyViewHolder_ViewBinding implements Unbinder {
  private CarsharingPropertyViewHolder target;

  public CarsharingPropertyViewHolder_ViewBinding(CarsharingPropertyViewHolder target,
      View source) {
    this.target = target;

    target.icon = (AppCompatImageView) source.findViewById(R.id.icon);
    target.title = (TextView) source.findViewById(R.id.title);
    // Looked up by R.id.value. A layout without that id leaves switchView null, and a view there
    // that is not a SwitchCompat throws ClassCastException.
    target.switchView =
        (SwitchCompat) source.findViewById(R.id.value);
  }

  @Override
  public final void unbind() {
    CarsharingPropertyViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before the fields, so a repeat call fails the check above.
    this.target = null;

    target.icon = null;
    target.title = null;
    target.switchView = null;
  }
}
