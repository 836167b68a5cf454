package ru.yandex.yandexbus.inhouse.mapcontextmenu.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that supplies the context menu presenter interface by passing the concrete
 * MapContextMenuPresenter through the module's binding.
 */
public final class MapContextMenuInjector_Module_ProvidePresenterFactory implements Factory<MapContextMenuContract.Presenter> {
  
  private Provider<MapContextMenuPresenter> presenterProvider;
  
  public MapContextMenuInjector_Module_ProvidePresenterFactory(Provider<MapContextMenuPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
  
  public static MapContextMenuContract.Presenter providePresenter(MapContextMenuPresenter presenter) {  
    // The module method returns its argument unchanged, so this check throws only when the
    // provider itself yields null.
    return Preconditions.checkNotNull(
        MapContextMenuInjector.Module.providePresenter(presenter), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MapContextMenuContract.Presenter get() {  
    return providePresenter(presenterProvider.get());
  }
}
