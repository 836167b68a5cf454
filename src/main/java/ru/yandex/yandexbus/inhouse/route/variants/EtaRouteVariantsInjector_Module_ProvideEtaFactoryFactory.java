/*
 * Supplies EtaBlockFactory instances by calling the module's provideEtaFactory.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EtaRouteVariantsInjector_Module_ProvideEtaFactoryFactory implements Factory<EtaBlockFactory> {
  private final EtaRouteVariantsInjector.Module module;

  public EtaRouteVariantsInjector_Module_ProvideEtaFactoryFactory(EtaRouteVariantsInjector.Module module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public EtaBlockFactory get() {  
    // Each get returns a new factory from the module. A null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideEtaFactory(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EtaBlockFactory> create(EtaRouteVariantsInjector.Module module) {  
    return new EtaRouteVariantsInjector_Module_ProvideEtaFactoryFactory(module);
  }
}
