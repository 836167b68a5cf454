/*
 * Dagger factory that returns the CardOpenSource held by the organization card injector module,
 * asking the module again on every get.
 */
package ru.yandex.yandexbus.inhouse.organization.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardFragment.OrganizationCardInjector.Module;
import ru.yandex.yandexbus.inhouse.utils.analytics.CardOpenSource;

public final class OrganizationCardFragment_OrganizationCardInjector_Module_ProvideCardOpenSourceFactory implements Factory<CardOpenSource> {
  private final Module module;

  /**
   * Private, so instances come only from create.
   */
  private OrganizationCardFragment_OrganizationCardInjector_Module_ProvideCardOpenSourceFactory(Module module) {
    this.module = module;
  }

  @Override
  public CardOpenSource get() {
    // If the module returns null, this throws NullPointerException with the message below, so a
    // null never reaches the card.
    return Preconditions.checkNotNull(module.getCardOpenSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrganizationCardFragment_OrganizationCardInjector_Module_ProvideCardOpenSourceFactory create(Module module) {
    return new OrganizationCardFragment_OrganizationCardInjector_Module_ProvideCardOpenSourceFactory(module);
  }
}
