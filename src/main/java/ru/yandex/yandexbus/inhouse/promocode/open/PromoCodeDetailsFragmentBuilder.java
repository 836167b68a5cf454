/*
 * Writes a promo code into a fragment argument bundle, then reads it back into a
 * PromoCodeDetailsFragment together with an optional Screen.
 */
package ru.yandex.yandexbus.inhouse.promocode.open;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCode;

public final class PromoCodeDetailsFragmentBuilder {
  final Bundle args = new Bundle();

  public PromoCodeDetailsFragmentBuilder(PromoCode promoCode) {
    args.putParcelable("promoCode", promoCode);
  }

  public static final void injectArguments(PromoCodeDetailsFragment fragment) {
    Bundle args = fragment.getArguments();
    // Fails fast when the fragment was created without any arguments.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // "screen" is optional; when the key is absent, the fragment's screen field is left unchanged.
    if (args != null && args.containsKey("screen")) {
      fragment.screen = (ru.yandex.yandexbus.inhouse.utils.Screen) args.getSerializable("screen");
    }

    // promoCode is required; a bundle without it throws instead of leaving the field null.
    if (!args.containsKey("promoCode")) {
      throw new IllegalStateException("required argument promoCode is not set");
    }
    fragment.promoCode = args.getParcelable("promoCode");
  }
}
