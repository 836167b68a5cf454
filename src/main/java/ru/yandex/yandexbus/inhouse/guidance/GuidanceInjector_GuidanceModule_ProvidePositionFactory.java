/*
 * Dagger factory exposing the GuidanceModule's int position as an Integer, with no other inputs.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.guidance.GuidanceInjector.GuidanceModule;

public final class GuidanceInjector_GuidanceModule_ProvidePositionFactory implements Factory<Integer> {
  private final GuidanceModule module;

  public GuidanceInjector_GuidanceModule_ProvidePositionFactory(GuidanceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {
    // providePosition returns a primitive int that is autoboxed, so this null check can never
    // fail; for example, position 0 yields Integer 0.
    return Preconditions.checkNotNull(
        module.providePosition(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(GuidanceModule module) {
    return new GuidanceInjector_GuidanceModule_ProvidePositionFactory(module);
  }
}
