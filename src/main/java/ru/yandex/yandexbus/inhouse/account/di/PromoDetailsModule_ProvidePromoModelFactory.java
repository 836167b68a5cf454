/*
 * Hands out the PromoModel stored in a PromoDetailsModule. The module's field is final, so every
 * get() on one factory returns the same promo.
 */
package ru.yandex.yandexbus.inhouse.account.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.account.promo.model.PromoModel;

public final class PromoDetailsModule_ProvidePromoModelFactory implements Factory<PromoModel> {
  private final PromoDetailsModule module;

  public PromoDetailsModule_ProvidePromoModelFactory(PromoDetailsModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public PromoModel get() {  
    // A null model throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(
                            module.getPromoModel(), 
                            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PromoModel> create(PromoDetailsModule module) {  
    return new PromoDetailsModule_ProvidePromoModelFactory(module);
  }

}
