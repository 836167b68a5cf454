/*
 * Supplies IntentHandler by resolving the notification-open handler and the deeplinks handler and
 * passing both to the static IntentModule.createIntentHandler. Both come through Providers, so
 * nothing is resolved when the factory is built, and each get may construct fresh handlers
 * depending on how those bindings are scoped.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.common.intent.IntentHandler;
import ru.yandex.yandexbus.inhouse.common.intent.OpenNotificationHandler;
import ru.yandex.yandexbus.inhouse.navigation.DeeplinksHandler;

public final class IntentModule_ProvideIntentHandlerFactory implements Factory<IntentHandler> {
  private final IntentModule module;

  /**
   * Read only inside get, so the handler passed on is whatever this provider yields at that
   * moment.
   */
  private final Provider<OpenNotificationHandler> openNotificationHandlerProvider;

  private final Provider<DeeplinksHandler> deeplinksHandlerProvider;

  private IntentModule_ProvideIntentHandlerFactory(IntentModule module,
      Provider<OpenNotificationHandler> openNotificationHandlerProvider,
      Provider<DeeplinksHandler> deeplinksHandlerProvider) {
    this.module = module;
    this.openNotificationHandlerProvider = openNotificationHandlerProvider;
    this.deeplinksHandlerProvider = deeplinksHandlerProvider;
  }

  @Override
  public IntentHandler get() {
    // Provider results are read in argument order, notification handler before deeplinks handler,
    // and createIntentHandler then swaps them into the constructor's order.
    return Preconditions.checkNotNull(IntentModule.createIntentHandler(openNotificationHandlerProvider.get(), deeplinksHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IntentModule_ProvideIntentHandlerFactory create(IntentModule module,
      Provider<OpenNotificationHandler> openNotificationHandlerProvider,
      Provider<DeeplinksHandler> deeplinksHandlerProvider) {
    return new IntentModule_ProvideIntentHandlerFactory(module, openNotificationHandlerProvider, deeplinksHandlerProvider);
  }
}
