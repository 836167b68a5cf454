/*
 * Supplies BlockConverter instances by calling the module's provideBlockConverter with settings
 * taken from the provider.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.route.variants.block.BlockConverter;
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings;

public final class EtaRouteVariantsInjector_Module_ProvideBlockConverterFactory implements Factory<BlockConverter> {
  private final EtaRouteVariantsInjector.Module module;

  private final Provider<RegionSettings> regionSettingsProvider;

  public EtaRouteVariantsInjector_Module_ProvideBlockConverterFactory(EtaRouteVariantsInjector.Module module, Provider<RegionSettings> regionSettingsProvider) {  
    // These asserts run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert regionSettingsProvider != null;
    this.regionSettingsProvider = regionSettingsProvider;
  }

  @Override
  public BlockConverter get() {  
    // There is no caching: each get asks the provider for RegionSettings and builds a new
    // converter. A null result throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideBlockConverter(regionSettingsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that simply wraps the constructor.
   */
  public static Factory<BlockConverter> create(EtaRouteVariantsInjector.Module module, Provider<RegionSettings> regionSettingsProvider) {  
    return new EtaRouteVariantsInjector_Module_ProvideBlockConverterFactory(module, regionSettingsProvider);
  }
}
