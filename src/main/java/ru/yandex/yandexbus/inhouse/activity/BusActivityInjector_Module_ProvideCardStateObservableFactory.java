/*
 * Dagger factory that exposes the card state stream kept on a BusActivityInjector.Module instance;
 * each get reads the module's field at that moment.
 */
package ru.yandex.yandexbus.inhouse.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener;

import rx.Observable;

public final class BusActivityInjector_Module_ProvideCardStateObservableFactory implements Factory<Observable<CardStateListener.CardState>> {
  private final BusActivityInjector.Module module;

  private BusActivityInjector_Module_ProvideCardStateObservableFactory(BusActivityInjector.Module module) {  
    this.module = module;
  }

  @Override
  public Observable<CardStateListener.CardState> get() {  
    // Reads the field instead of calling a method, so a field still null at injection time throws
    // NullPointerException with this message.
    return Preconditions.<Observable<CardStateListener.CardState>>checkNotNull(
        module.cardStateObservable, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BusActivityInjector_Module_ProvideCardStateObservableFactory create(BusActivityInjector.Module module) {  
    return new BusActivityInjector_Module_ProvideCardStateObservableFactory(module);
  }
}
