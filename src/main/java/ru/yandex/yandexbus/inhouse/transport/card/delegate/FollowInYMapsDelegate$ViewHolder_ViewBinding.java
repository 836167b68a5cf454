/*
 * Looks up the follow-in-maps banner's four views by id inside the source view and writes them
 * into the holder's fields as it is constructed. The holder is not stored, so unbind has nothing
 * to clear.
 */
package ru.yandex.yandexbus.inhouse.transport.card.delegate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

/**
 * Butter Knife binding of the transport card's follow-in-maps banner row.
 */
public class FollowInYMapsDelegate$ViewHolder_ViewBinding implements Unbinder {

  public FollowInYMapsDelegate$ViewHolder_ViewBinding(FollowInYMapsDelegate.ViewHolder target, View source) {
    target.yMapsBannerTextView = Utils.findRequiredViewAsType(source, R.id.ymaps_banner_text, "field 'yMapsBannerTextView'", android.widget.TextView.class);
    target.vehicleTypeImage = Utils.findRequiredViewAsType(source, R.id.vehicle_type_image, "field 'vehicleTypeImage'", android.widget.ImageView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.ymaps_banner_close_button, "field 'closeButton'", android.widget.ImageView.class);
    // Fetched as a plain View with no class check, while the three views above are checked as
    // TextView or ImageView.
    target.bannerView = Utils.findRequiredView(source, R.id.ymaps_banner, "field 'bannerView'");
  }

  /**
   * Empty, so the holder's fields keep their views and calling it more than once never throws.
   */
  @Override
  public void unbind() {
  }
}
