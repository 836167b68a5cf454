/*
 * Immutable wrapper around one taxi route model. Null is rejected on construction. equals accepts
 * any TaxiVariantItem and compares routes, and hashCode depends only on the route's hash.
 */
package ru.yandex.yandexbus.inhouse.route.variants.snippets.taxi;

import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel;

final class AutoValue_TaxiVariantItem extends TaxiVariantItem {

  private final TaxiRouteModel route;

  AutoValue_TaxiVariantItem(
      TaxiRouteModel route) {
    if (route == null) {
      throw new NullPointerException("Null route");
    }
    this.route = route;
  }

  @Override
  public TaxiRouteModel getRoute() {
    return route;
  }

  @Override
  public String toString() {
    return "TaxiVariantItem{"
        + "route=" + route
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TaxiVariantItem) {
      TaxiVariantItem that = (TaxiVariantItem) o;
      return (this.route.equals(that.getRoute()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // For this single field the result is 1000003 XOR the route's hash.
    h ^= this.route.hashCode();
    return h;
  }

}
