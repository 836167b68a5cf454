/*
 * Provides the TimeLimitation held by the Module. Each get returns the value the fragment passed
 * in when it built the component. It throws NullPointerException with a fixed message if that
 * value is null. No provider is involved, so repeated calls yield the same instance.
 */
package ru.yandex.yandexbus.inhouse.route.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.repos.TimeLimitation;

public final class RouteDetailsCardInjector_Module_ProvideTimeLimitationFactory implements Factory<TimeLimitation> {
  private final RouteDetailsCardInjector.Module module;

  @Override
  public TimeLimitation get() {  
    return provideTimeLimitation();  
  }

  public RouteDetailsCardInjector_Module_ProvideTimeLimitationFactory(RouteDetailsCardInjector.Module module) {  
    // As in the other module factories, this assert only runs with -ea.
    assert module != null;
    this.module = module;
  }

  public TimeLimitation provideTimeLimitation() {  
    // A null here traces back to a "timeLimitation" bundle key present but holding null, which
    // injectArguments accepts.
    return Preconditions.checkNotNull(
        module.provideTimeLimitation(), 
        "Cannot return null from a non-@Nullable @Provides method");  
  }

  public static Factory<TimeLimitation> create(RouteDetailsCardInjector.Module module) {  
      return new RouteDetailsCardInjector_Module_ProvideTimeLimitationFactory(module);  
  }
}
