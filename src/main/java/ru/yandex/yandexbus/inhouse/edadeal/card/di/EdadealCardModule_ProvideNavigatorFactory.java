/*
 * Supplies the Edadeal card navigator by passing the activity from the given Provider to
 * EdadealCardModule.provideNavigator. Each get call fetches the activity again and builds a new
 * EdadealCardNavigator, because the module method constructs one per call.
 */
package ru.yandex.yandexbus.inhouse.edadeal.card.di;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.edadeal.card.EdadealCardContract;

public final class EdadealCardModule_ProvideNavigatorFactory
    implements Factory<EdadealCardContract.Navigator> {
  private final EdadealCardModule module;

  private final Provider<FragmentActivity> activityProvider;

  public EdadealCardModule_ProvideNavigatorFactory(
      EdadealCardModule module, Provider<FragmentActivity> activityProvider) {
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public EdadealCardContract.Navigator get() {
    // A null result from the module makes checkNotNull throw NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.provideNavigator(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator with the same effect as the constructor.
   */
  public static Factory<EdadealCardContract.Navigator> create(
      EdadealCardModule module, Provider<FragmentActivity> activityProvider) {
    return new EdadealCardModule_ProvideNavigatorFactory(module, activityProvider);
  }
}
