/*
 * Dagger wiring for the map point picker. The Component injects SelectMapPointFragment. The Module
 * holds a channel id and static providers that expose concrete presenter and navigator classes
 * under their contract types. The providers depend on each other in a chain: MapController yields
 * the POINT_SELECTION MapProxy, and that proxy yields the SELECT_MAP_POINT_PIN layer. The Module
 * instance is passed to createComponent, which makes its channel id available to the graph.
 */
package ru.yandex.yandexbus.inhouse.route.pointpicker;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.map.MapController;
import ru.yandex.yandexbus.inhouse.map.MapObjectLayer;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.map.MapScope;
import ru.yandex.yandexbus.inhouse.map.NamedMapObjectLayers;
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.camera.CameraControlsContract;

public interface SelectMapPointInjector
{
  SelectMapPointInjector.Component createComponent(SelectMapPointInjector.Module paramModule);

  public static class Module
  {
    /**
     * Stored per module instance and handed out by GetChannelIdFactory, which throws at lookup
     * time if it is null, despite the NonNull annotation on the constructor.
     */
    final Integer channelId;

    public Module(@NonNull Integer paramInteger)
    {
      this.channelId = paramInteger;
    }

    /**
     * Plain upcast: the same SelectMapPointCameraControlsPresenter instance is returned under the
     * CameraControlsContract.Presenter type.
     */
    public static CameraControlsContract.Presenter<CameraControlsContract.View> provideCameraControlsPresenter(SelectMapPointCameraControlsPresenter<CameraControlsContract.View> paramSelectMapPointCameraControlsPresenter)
    {
      return paramSelectMapPointCameraControlsPresenter;
    }

    public static MapObjectLayer<PlacemarkExtras> provideSelectMapPointLayer(MapProxy paramMapProxy)
    {
      // The layer comes from the injected proxy, so it belongs to the POINT_SELECTION scope that
      // provideMapProxy selected.
      return paramMapProxy.getLayer(NamedMapObjectLayers.LayerName.SELECT_MAP_POINT_PIN);
    }

    public static MapProxy provideMapProxy(MapController paramMapController)
    {
      MapProxy localMapProxy = paramMapController.getProxy(MapScope.POINT_SELECTION);
      // Sets the enabled option to FALSE before returning, so every consumer of this provider
      // receives the proxy in that state.
      localMapProxy.options.enabled.set(Boolean.FALSE);
      return localMapProxy;
    }

    public static SelectMapPointContract.Navigator provideNavigator(SelectMapPointNavigator paramSelectMapPointNavigator)
    {
      return paramSelectMapPointNavigator;
    }

    public static SelectMapPointContract.Presenter providePresenter(SelectMapPointPresenter paramSelectMapPointPresenter)
    {
      return paramSelectMapPointPresenter;
    }
  }

  public static abstract interface Component
  {
    public abstract void inject(SelectMapPointFragment paramSelectMapPointFragment);
  }
}
