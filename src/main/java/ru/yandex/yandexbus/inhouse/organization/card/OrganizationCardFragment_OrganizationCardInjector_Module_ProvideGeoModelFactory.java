/*
 * Dagger factory that returns the GeoModel held by the organization card injector module, reading
 * it from the module again on every get.
 */
package ru.yandex.yandexbus.inhouse.organization.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardFragment.OrganizationCardInjector.Module;

public final class OrganizationCardFragment_OrganizationCardInjector_Module_ProvideGeoModelFactory implements Factory<GeoModel> {
  private final Module module;

  /**
   * Private, so instances come only from create.
   */
  private OrganizationCardFragment_OrganizationCardInjector_Module_ProvideGeoModelFactory(Module module) {
    this.module = module;
  }

  @Override
  public GeoModel get() {
    // A null GeoModel from the module is rejected here with NullPointerException.
    return Preconditions.checkNotNull(module.getGeoModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrganizationCardFragment_OrganizationCardInjector_Module_ProvideGeoModelFactory create(Module module) {
    return new OrganizationCardFragment_OrganizationCardInjector_Module_ProvideGeoModelFactory(module);
  }
}
