/*
 * Butter Knife binding that fills a PromoCodeViewHolder's view fields from its item view by id,
 * and clears them again on unbind.
 */
package ru.yandex.yandexbus.inhouse.promocode.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class PromoCodeViewHolder_ViewBinding implements Unbinder {
  private PromoCodeViewHolder target;

  public PromoCodeViewHolder_ViewBinding(PromoCodeViewHolder target, View source) {
    this.target = target;

    // findViewById returns null when an id is absent, so a layout lacking one of these views
    // leaves that field null instead of failing here. Each cast fails if the view found has
    // another type.
    target.logo = (ImageView) source.findViewById(R.id.logo);
    target.banner = (ImageView) source.findViewById(R.id.banner);
    target.itemLayout = (PromoCodeItemLayout) source.findViewById(R.id.promocode_item_layout);
    target.partnerName = (TextView) source.findViewById(R.id.partner_name);
    target.gradient = source.findViewById(R.id.gradient);
    target.expirationInfo = (TextView) source.findViewById(R.id.expiration_info);
    target.title = (TextView) source.findViewById(R.id.title);
    target.badge = source.findViewById(R.id.badge);
  }

  @Override
  public void unbind() {
    PromoCodeViewHolder target = this.target;
    // unbind may run only once per binding; a second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes the guard above fire on repeat calls.
    this.target = null;

    target.logo = null;
    target.banner = null;
    target.itemLayout = null;
    target.partnerName = null;
    target.gradient = null;
    target.expirationInfo = null;
    target.title = null;
    target.badge = null;
  }
}
