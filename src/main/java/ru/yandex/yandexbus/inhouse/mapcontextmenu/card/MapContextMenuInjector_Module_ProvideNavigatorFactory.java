package ru.yandex.yandexbus.inhouse.mapcontextmenu.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that supplies the context menu navigator interface by passing the concrete
 * MapContextMenuNavigator through the module's binding.
 */
public final class MapContextMenuInjector_Module_ProvideNavigatorFactory implements Factory<MapContextMenuContract.Navigator> {
  
  private Provider<MapContextMenuNavigator> navigatorProvider;
  
  public MapContextMenuInjector_Module_ProvideNavigatorFactory(Provider<MapContextMenuNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }
  
  public static MapContextMenuContract.Navigator provideNavigator(MapContextMenuNavigator navigator) {  
    // The module method returns its argument unchanged, so this check fails only if the provider
    // produced null; then it throws NullPointerException with the given message.
    return Preconditions.checkNotNull(
        MapContextMenuInjector.Module.provideNavigator(navigator), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MapContextMenuContract.Navigator get() {  
    return provideNavigator(navigatorProvider.get());
  }
}
