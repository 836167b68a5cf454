/*
 * Dagger factory that supplies the module's promo code to the dependency graph.
 */
package ru.yandex.yandexbus.inhouse.promocode.open;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCode;

public final class PromoCodeDetailsInjector_Module_ProvidePromoCodeFactory implements Factory<PromoCode> {
  private PromoCodeDetailsInjector.Module module;

  /**
   * Keeps the module itself, so each get() reads the module's promoCode at call time.
   */
  public PromoCodeDetailsInjector_Module_ProvidePromoCodeFactory(PromoCodeDetailsInjector.Module module) {
    this.module = module;
  }

  public static PromoCodeDetailsInjector_Module_ProvidePromoCodeFactory create(PromoCodeDetailsInjector.Module module) {
    return new PromoCodeDetailsInjector_Module_ProvidePromoCodeFactory(module);
  }

  @Override
  public PromoCode get() {
    return providePromoCode(module);
  }

  public static PromoCode providePromoCode(PromoCodeDetailsInjector.Module instance) {
    // Throws NullPointerException with this message when the Module was built with a null code, so
    // a missing code shows up at injection time.
    return Preconditions.checkNotNull(instance.promoCode, "Cannot return null from a non-@Nullable @Provides method");
  }
}
