/*
 * Immutable value class returned by MasstransitRouteItem's factories. It holds a route model, its
 * city info, and two rx subjects: one for the vehicle forecast and one for collapsed state.
 * Equality and hashing are computed from all four fields.
 */
package ru.yandex.yandexbus.inhouse.route.variants.snippets.masstransit;


import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;
import ru.yandex.yandexbus.inhouse.route.preview.RouteCitiesInfo;

import rx.subjects.BehaviorSubject;

final class AutoValue_MasstransitRouteItem extends MasstransitRouteItem {

  private final MasstransitRouteModel route;
  /**
   * Returned by getRouteCitiesInfo and printed under this name by toString.
   */
  private final RouteCitiesInfo undergroundIconExtractor;
  private final BehaviorSubject<Vehicle> vehicleSubject;
  private final BehaviorSubject<Boolean> visibility;

  AutoValue_MasstransitRouteItem(
      MasstransitRouteModel route,
      RouteCitiesInfo undergroundIconExtractor,
      BehaviorSubject<Vehicle> vehicleSubject,
      BehaviorSubject<Boolean> visibility) {
    // The arguments are checked in declaration order, so the first null one is named in the
    // exception message.
    if (route == null) {
      throw new NullPointerException("Null route");
    }
    this.route = route;
    if (undergroundIconExtractor == null) {
      throw new NullPointerException("Null undergroundIconExtractor");
    }
    this.undergroundIconExtractor = undergroundIconExtractor;
    if (vehicleSubject == null) {
      throw new NullPointerException("Null vehicleSubject");
    }
    this.vehicleSubject = vehicleSubject;
    if (visibility == null) {
      throw new NullPointerException("Null visibility");
    }
    this.visibility = visibility;
  }

  @Override
  public MasstransitRouteModel getRoute() {
    return route;
  }

  @Override
  public RouteCitiesInfo getRouteCitiesInfo() {
    return undergroundIconExtractor;
  }

  @Override
  public BehaviorSubject<Vehicle> getVehicleSubject() {
    return vehicleSubject;
  }

  @Override
  public BehaviorSubject<Boolean> getVisibility() {
    return visibility;
  }

  @Override
  public String toString() {
    return "MasstransitRouteItem{"
        + "route=" + route + ", "
        + "undergroundIconExtractor=" + undergroundIconExtractor + ", "
        + "vehicleSubject=" + vehicleSubject + ", "
        + "visibility=" + visibility
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MasstransitRouteItem) {
      MasstransitRouteItem that = (MasstransitRouteItem) o;
      // The subjects are compared with their own equals, which in rx is identity. Two items built
      // by separate factory calls for the same route are therefore unequal.
      return this.route.equals(that.getRoute())
          && this.undergroundIconExtractor.equals(that.getRouteCitiesInfo())
          && this.vehicleSubject.equals(that.getVehicleSubject())
          && this.visibility.equals(that.getVisibility());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // This uses the same multiply-by-1000003-then-XOR scheme as the header item, applied over the
    // four fields in declaration order.
    int h = 1;
    h *= 1000003;
    h ^= route.hashCode();
    h *= 1000003;
    h ^= undergroundIconExtractor.hashCode();
    h *= 1000003;
    h ^= vehicleSubject.hashCode();
    h *= 1000003;
    h ^= visibility.hashCode();
    return h;
  }

}
