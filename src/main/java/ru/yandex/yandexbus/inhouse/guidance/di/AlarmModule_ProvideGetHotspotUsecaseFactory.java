/*
 * Exposes AlarmModule.provideGetHotspotUsecase as a Dagger Factory. get() fetches a HotspotRepo
 * from the held provider, and the module wraps it in a new use case.
 */
package ru.yandex.yandexbus.inhouse.guidance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.guidance.alarm.GetHotspotUsecase;
import ru.yandex.yandexbus.inhouse.guidance.alarm.HotspotRepo;

public final class AlarmModule_ProvideGetHotspotUsecaseFactory implements Factory<GetHotspotUsecase> {
  private final AlarmModule module;
  private final Provider<HotspotRepo> repoProvider;

  /**
   * Both arguments are asserted non-null, a check that runs only when JVM assertions are enabled.
   */
  public AlarmModule_ProvideGetHotspotUsecaseFactory(AlarmModule module, Provider<HotspotRepo> repoProvider) {
    assert module != null;
    this.module = module;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
  }

  @Override
  public GetHotspotUsecase get() {  
    // Each call builds another use case, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGetHotspotUsecase(repoProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetHotspotUsecase> create(AlarmModule module, Provider<HotspotRepo> repoProvider) {  
    return new AlarmModule_ProvideGetHotspotUsecaseFactory(module, repoProvider);
  }
}
