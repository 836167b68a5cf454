/*
 * Immutable wrapper around one pedestrian route model. The constructor rejects null. equals
 * accepts any PedestrianVariantItem and compares routes, while hashCode mixes only the route's
 * hash, which keeps the two consistent.
 */
package ru.yandex.yandexbus.inhouse.route.variants.snippets.pedestrian;

import ru.yandex.yandexbus.inhouse.model.route.PedestrianRouteModel;

final class AutoValue_PedestrianVariantItem extends PedestrianVariantItem {

  private final PedestrianRouteModel route;

  AutoValue_PedestrianVariantItem(
      PedestrianRouteModel route) {
    // Failing here keeps getRoute, equals and hashCode free of null checks.
    if (route == null) {
      throw new NullPointerException("Null route");
    }
    this.route = route;
  }

  @Override
  public PedestrianRouteModel getRoute() {
    return route;
  }

  @Override
  public String toString() {
    return "PedestrianVariantItem{"
        + "route=" + route
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PedestrianVariantItem) {
      PedestrianVariantItem that = (PedestrianVariantItem) o;
      return (this.route.equals(that.getRoute()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.route.hashCode();
    return h;
  }

}
