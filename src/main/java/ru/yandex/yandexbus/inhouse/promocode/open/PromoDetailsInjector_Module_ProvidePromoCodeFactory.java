/*
 * Supplies the promo code held by a PromoDetailsInjector.Module and rejects null.
 */
package ru.yandex.yandexbus.inhouse.promocode.open;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCode;

public final class PromoDetailsInjector_Module_ProvidePromoCodeFactory implements Factory<PromoCode> {
  private final PromoDetailsInjector.Module module;

  public PromoDetailsInjector_Module_ProvidePromoCodeFactory(PromoDetailsInjector.Module module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public PromoCode get() {  
    return providePromoCode();
  }

  public PromoCode providePromoCode() {  
    // checkNotNull throws a NullPointerException with this message if the module holds null, for
    // example when the fragment built its Module before its promoCode field was set.
    return Preconditions.checkNotNull(module.getPromoCode(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PromoCode> create(PromoDetailsInjector.Module module) {  
    return new PromoDetailsInjector_Module_ProvidePromoCodeFactory(module);
  }

}
