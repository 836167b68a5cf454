/*
 * Dagger factory that returns the search query text held by the organization card injector module
 * as a String, reading it again on every get.
 */
package ru.yandex.yandexbus.inhouse.organization.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardFragment.OrganizationCardInjector.Module;

public final class OrganizationCardFragment_OrganizationCardInjector_Module_ProvideSearchQueryTextFactory
    implements Factory<String> {
  private final Module module;

  /**
   * Private, so instances come only from create.
   */
  private OrganizationCardFragment_OrganizationCardInjector_Module_ProvideSearchQueryTextFactory(
      Module module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Only null is rejected, with NullPointerException; an empty string passes through unchanged.
    return Preconditions.checkNotNull(module.getSearchQueryText(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrganizationCardFragment_OrganizationCardInjector_Module_ProvideSearchQueryTextFactory create(
      Module module) {
    return new OrganizationCardFragment_OrganizationCardInjector_Module_ProvideSearchQueryTextFactory(
        module);
  }
}
