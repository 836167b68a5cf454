package ru.yandex.yandexbus.inhouse.mapcontextmenu.card;

import com.yandex.mapkit.geometry.Point;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory exposing the Module's target point as a Point binding for the context menu
 * component.
 */
public final class MapContextMenuInjector_Module_ProvideTargetFactory implements Factory<Point> {
  
  private MapContextMenuInjector.Module module;
  
  public MapContextMenuInjector_Module_ProvideTargetFactory(MapContextMenuInjector.Module module) {
    this.module = module;
  }
  
  public static Point provideTarget(MapContextMenuInjector.Module instance) {  
    // A null point in the Module, for example from a failed deserialization, surfaces here as a
    // NullPointerException on first request.
    return Preconditions.checkNotNull(
        instance.point, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Point get() {  
    return provideTarget(module);
  }
}
