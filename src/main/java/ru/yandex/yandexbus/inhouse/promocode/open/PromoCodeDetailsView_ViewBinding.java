/*
 * Assigns PromoCodeDetailsView's widget fields from views in the inflated layout and clears them
 * again on unbind.
 */
package ru.yandex.yandexbus.inhouse.promocode.open;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;

import ru.yandex.yandexbus.R;

public final class PromoCodeDetailsView_ViewBinding implements Unbinder {
  private PromoCodeDetailsView target;

  public PromoCodeDetailsView_ViewBinding(PromoCodeDetailsView target, View source) {
    this.target = target;

    // Each field is looked up by id in source. findViewById returns null for an id the layout
    // lacks, which leaves that field null, and a view of another type fails the cast with
    // ClassCastException.
    target.appBarLayout = (AppBarLayout) source.findViewById(R.id.appbar);
    target.toolbar = (Toolbar) source.findViewById(R.id.toolbar);
    target.toolbarTitle = (TextView) source.findViewById(R.id.toolbar_title);
    target.banner = (ImageView) source.findViewById(R.id.banner);
    target.logo = (ImageView) source.findViewById(R.id.logo);
    target.partnerName = (TextView) source.findViewById(R.id.partner_name);
    // gradient and promocodeView are assigned without a cast, so their fields accept any View.
    target.gradient = source.findViewById(R.id.gradient);
    target.promocodeView = source.findViewById(R.id.promo_code_view);
    target.title = (TextView) source.findViewById(R.id.promo_title);
    target.code = (TextView) source.findViewById(R.id.promo_code);
    target.details = (TextView) source.findViewById(R.id.promo_details);
    target.promoCopyButton = (Button) source.findViewById(R.id.button_promo_copy);
    target.openAppButton = (TextView) source.findViewById(R.id.button_open_app);
    target.openSiteButton = (TextView) source.findViewById(R.id.button_open_site);
    target.callButton = (TextView) source.findViewById(R.id.button_call);
    target.shareButton = (TextView) source.findViewById(R.id.button_share);
    target.terms = (TextView) source.findViewById(R.id.promo_terms);
  }

  @Override
  public void unbind() {
    PromoCodeDetailsView target = this.target;
    // A second unbind throws; target is cleared first, so any later call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the references into the view hierarchy so it is no longer held
    // through the target.
    target.appBarLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.banner = null;
    target.logo = null;
    target.partnerName = null;
    target.gradient = null;
    target.promocodeView = null;
    target.title = null;
    target.code = null;
    target.details = null;
    target.promoCopyButton = null;
    target.openAppButton = null;
    target.openSiteButton = null;
    target.callButton = null;
    target.shareButton = null;
    target.terms = null;
  }
}
