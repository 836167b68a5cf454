/*
 * Dagger factory for GetHotspotUsecase: each get() resolves a HotspotRepo from its provider and
 * hands it to AlarmModule.provideGetHotspotUsecase, which wraps it in a new use case.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.guidance.GuidanceInjector.AlarmModule;
import ru.yandex.yandexbus.inhouse.guidance.alarm.GetHotspotUsecase;
import ru.yandex.yandexbus.inhouse.guidance.alarm.HotspotRepo;

public final class GuidanceInjector_AlarmModule_ProvideGetHotspotUsecaseFactory implements Factory<GetHotspotUsecase> {
  private final AlarmModule module;
  private final Provider<HotspotRepo> repoProvider;

  public GuidanceInjector_AlarmModule_ProvideGetHotspotUsecaseFactory(
      AlarmModule module, Provider<HotspotRepo> repoProvider) {
    assert module != null;
    this.module = module;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
  }

  @Override
  public GetHotspotUsecase get() {
    // The repo is fetched at get() time, not when the factory is built. A null result from the
    // module throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideGetHotspotUsecase(repoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator taking the same arguments as the constructor, returning the factory typed as
   * Factory<GetHotspotUsecase>.
   */
  public static Factory<GetHotspotUsecase> create(
      AlarmModule module, Provider<HotspotRepo> repoProvider) {
    return new GuidanceInjector_AlarmModule_ProvideGetHotspotUsecaseFactory(module, repoProvider);
  }
}
