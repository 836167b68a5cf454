/*
 * Dagger factory that supplies a CoachmarkHelper by calling the module's provider method on every
 * get(). A null result from the module fails at once instead of being injected.
 */
package ru.yandex.yandexbus.inhouse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.utils.CoachmarkHelper;

public final class ApplicationModule_ProvideCoachmarkHelperFactory implements Factory<CoachmarkHelper> {
  private final ApplicationModule module;

  @Override
  public CoachmarkHelper get() {
    return provideCoachmarkHelper();
  }

  public ApplicationModule_ProvideCoachmarkHelperFactory(ApplicationModule module) {
    // The assert runs only when Java assertions are enabled; otherwise a null module shows up
    // later, on the first get().
    assert module != null;
    this.module = module;
  }

  public CoachmarkHelper provideCoachmarkHelper() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideCoachmarkHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CoachmarkHelper> create(ApplicationModule module) {
    return new ApplicationModule_ProvideCoachmarkHelperFactory(module);
  }
}
