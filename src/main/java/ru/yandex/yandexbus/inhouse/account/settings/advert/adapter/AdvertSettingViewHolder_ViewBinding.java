/*
 * Connects an AdvertSettingViewHolder to its icon, title and switch views by id, and clears those
 * references again on unbind. A second unbind fails.
 */
package ru.yandex.yandexbus.inhouse.account.settings.advert.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class AdvertSettingViewHolder_ViewBinding implements Unbinder {
  private AdvertSettingViewHolder target;

  public AdvertSettingViewHolder_ViewBinding(AdvertSettingViewHolder target, View source) {
    this.target = target;

    // findViewById returns null for an id the row lacks, which leaves that field null.
    target.icon = (AppCompatImageView) source.findViewById(R.id.icon);
    target.title = (TextView) source.findViewById(R.id.title);
    target.value = (SwitchCompat) source.findViewById(R.id.value);
  }

  @Override
  public void unbind() {
    AdvertSettingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind reaches the exception above.
    this.target = null;

    target.icon = null;
    target.title = null;
    target.value = null;
  }
}
