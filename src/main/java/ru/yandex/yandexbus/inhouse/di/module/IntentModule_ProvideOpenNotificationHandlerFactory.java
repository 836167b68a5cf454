/*
 * Supplies OpenNotificationHandler by resolving the GuidanceAlarmController and RootNavigator
 * providers and handing both to the static IntentModule.createOpenNotificationHandler, which
 * constructs a new handler each time. Its product is the type IntentModule.createIntentHandler
 * expects as its first argument.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.common.intent.OpenNotificationHandler;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.alarm.GuidanceAlarmController;

public final class IntentModule_ProvideOpenNotificationHandlerFactory implements Factory<OpenNotificationHandler> {
  private final IntentModule module;

  /**
   * The alarm controller is kept as a Provider, so it is obtained only when get runs, not when the
   * factory is built.
   */
  private final Provider<GuidanceAlarmController> guidanceAlarmControllerProvider;

  private final Provider<RootNavigator> rootNavigatorProvider;

  private IntentModule_ProvideOpenNotificationHandlerFactory(IntentModule module,
      Provider<GuidanceAlarmController> guidanceAlarmControllerProvider,
      Provider<RootNavigator> rootNavigatorProvider) {
    this.module = module;
    this.guidanceAlarmControllerProvider = guidanceAlarmControllerProvider;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public OpenNotificationHandler get() {
    // The alarm controller is resolved before the navigator, and the result passes through
    // checkNotNull, which throws NullPointerException with this message on null.
    return Preconditions.checkNotNull(IntentModule.createOpenNotificationHandler(guidanceAlarmControllerProvider.get(), rootNavigatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IntentModule_ProvideOpenNotificationHandlerFactory create(IntentModule module,
      Provider<GuidanceAlarmController> guidanceAlarmControllerProvider,
      Provider<RootNavigator> rootNavigatorProvider) {
    return new IntentModule_ProvideOpenNotificationHandlerFactory(module, guidanceAlarmControllerProvider, rootNavigatorProvider);
  }
}
