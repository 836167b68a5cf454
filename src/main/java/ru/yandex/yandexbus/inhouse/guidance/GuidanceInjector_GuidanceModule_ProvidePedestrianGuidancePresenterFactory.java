/*
 * Dagger factory binding GuidanceContract.PedestrianPresenter to the concrete
 * PedestrianGuidancePresenter. get() fetches the concrete presenter from its provider and returns
 * it through GuidanceModule.providePedestrianGuidancePresenter, which upcasts it without wrapping.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.guidance.GuidanceContract.PedestrianPresenter;
import ru.yandex.yandexbus.inhouse.guidance.GuidanceInjector.GuidanceModule;

public final class GuidanceInjector_GuidanceModule_ProvidePedestrianGuidancePresenterFactory implements Factory<PedestrianPresenter> {
  private final GuidanceModule module;
  private final Provider<PedestrianGuidancePresenter> pedestrianPresenterProvider;

  public GuidanceInjector_GuidanceModule_ProvidePedestrianGuidancePresenterFactory(
      GuidanceModule module, Provider<PedestrianGuidancePresenter> pedestrianPresenterProvider) {
    // These are runtime asserts that are skipped unless assertions are enabled, so they do not
    // reliably guard against null.
    assert module != null;
    this.module = module;
    assert pedestrianPresenterProvider != null;
    this.pedestrianPresenterProvider = pedestrianPresenterProvider;
  }

  @Override
  public PedestrianPresenter get() {
    // Instance identity follows the underlying provider: a scoped provider returns the same
    // presenter each time, an unscoped one returns a new one. A null presenter throws a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providePedestrianGuidancePresenter(pedestrianPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PedestrianPresenter> create(
      GuidanceModule module, Provider<PedestrianGuidancePresenter> pedestrianPresenterProvider) {
    return new GuidanceInjector_GuidanceModule_ProvidePedestrianGuidancePresenterFactory(
        module, pedestrianPresenterProvider);
  }
}
