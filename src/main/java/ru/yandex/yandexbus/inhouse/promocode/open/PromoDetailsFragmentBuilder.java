/*
 * Builds PromoDetailsFragment instances by storing the promo code and an optional screen in an
 * argument Bundle, and later reads them back onto a fragment's fields. The keys written by the
 * constructor and by withScreen must match the keys read in injectArguments.
 */
package ru.yandex.yandexbus.inhouse.promocode.open;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class PromoDetailsFragmentBuilder 
{
  private final Bundle mArguments = new Bundle();
  public PromoDetailsFragmentBuilder (@NonNull ru.yandex.yandexbus.inhouse.promocode.repo.PromoCode promoCode) {
    this.mArguments.putParcelable("promoCode", promoCode);
  }

  public PromoDetailsFragmentBuilder withScreen(@NonNull ru.yandex.yandexbus.inhouse.utils.Screen screen)
  {
    this.mArguments.putSerializable("screen", screen);
    return this;
  }

  /**
   * Fails if the fragment has no arguments or no promo code. The screen is optional, and the field
   * is left unchanged when it is absent.
   */
  public static final void injectArguments(@NonNull ru.yandex.yandexbus.inhouse.promocode.open.PromoDetailsFragment fragment) 
  {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args != null && args.containsKey("screen")) {
      fragment.screen = (ru.yandex.yandexbus.inhouse.utils.Screen)args.getSerializable("screen");
    }
    if (!args.containsKey("promoCode")) {
      throw new IllegalStateException("required argument promoCode is not set");
    }
    fragment.promoCode = (ru.yandex.yandexbus.inhouse.promocode.repo.PromoCode)args.getParcelable("promoCode");
  }


  @NonNull
  public PromoDetailsFragment build() {
    PromoDetailsFragment fragment = new PromoDetailsFragment();
    // The builder hands over its own Bundle rather than a copy, so building twice gives fragments
    // that share one Bundle.
    fragment.setArguments(this.mArguments);
    return fragment;
  }
}
