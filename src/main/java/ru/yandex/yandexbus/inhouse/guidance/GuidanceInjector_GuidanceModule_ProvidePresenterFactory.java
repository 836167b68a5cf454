/*
 * Dagger factory binding GuidanceContract.MassTransitPresenter. get() resolves a
 * MassTransitGuidancePresenter from its provider and passes it through
 * GuidanceModule.providePresenter, which returns the same object typed as the interface.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.guidance.GuidanceContract.MassTransitPresenter;
import ru.yandex.yandexbus.inhouse.guidance.GuidanceInjector.GuidanceModule;

public final class GuidanceInjector_GuidanceModule_ProvidePresenterFactory implements Factory<MassTransitPresenter> {
  private final GuidanceModule module;
  /**
   * Provider of the concrete presenter; it is queried again on every get().
   */
  private final Provider<MassTransitGuidancePresenter> massTransitPresenterProvider;

  public GuidanceInjector_GuidanceModule_ProvidePresenterFactory(
      GuidanceModule module,
      Provider<MassTransitGuidancePresenter> massTransitPresenterProvider) {
    assert module != null;
    this.module = module;
    assert massTransitPresenterProvider != null;
    this.massTransitPresenterProvider = massTransitPresenterProvider;
  }

  @Override
  public MassTransitPresenter get() {
    // A null presenter from the provider is rejected here with a NullPointerException and the
    // message below.
    return Preconditions.checkNotNull(
        module.providePresenter(massTransitPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MassTransitPresenter> create(
      GuidanceModule module,
      Provider<MassTransitGuidancePresenter> massTransitPresenterProvider) {
    return new GuidanceInjector_GuidanceModule_ProvidePresenterFactory(
        module, massTransitPresenterProvider);
  }
}
