/*
 * ButterKnife binding that looks up the promo screen's views in a source View and stores them on a
 * GeoProductPromoFragment: toolbar, banner frame, banner image, two text views and a site button.
 * The constructor binds the views and unbind clears them, and unbind works only once.
 */
package ru.yandex.yandexbus.inhouse.organization.card.promo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class GeoProductPromoFragment_ViewBinding implements Unbinder {
  private GeoProductPromoFragment target;

  public GeoProductPromoFragment_ViewBinding(GeoProductPromoFragment target, View source) {
    this.target = target;

    // findViewById returns null for an id that is not in the layout, so a missing view leaves its
    // field null instead of failing here; a view of the wrong class fails the cast.
    target.toolbar = (Toolbar) source.findViewById(R.id.toolbar);
    target.bannerFrame = (ViewGroup) source.findViewById(R.id.bannerFrame);
    target.banner = (ImageView) source.findViewById(R.id.banner);
    target.text = (TextView) source.findViewById(R.id.text);
    target.disclaimers = (TextView) source.findViewById(R.id.disclaimers);
    // Kept as a plain View, so no cast is done and any view type is accepted.
    target.goToSite = source.findViewById(R.id.goToSite);
  }

  @Override
  public void unbind() {
    GeoProductPromoFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding counts as used even if one of the steps
    // below throws.
    this.target = null;

    target.toolbar = null;
    target.bannerFrame = null;
    target.banner = null;
    target.text = null;
    target.disclaimers = null;
    target.goToSite = null;
  }
}
