/*
 * Holds the three route collections of one time-dependent ETA result as an immutable value. The
 * constructor rejects null for each collection and stores the references as passed, without
 * copying. The getters return those references, and equals, hashCode and toString are all built
 * from the same three fields.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;
import ru.yandex.yandexbus.inhouse.model.route.PedestrianRouteModel;
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel;

final class AutoValue_EtaInteractor_TimeDependentResult extends EtaInteractor.TimeDependentResult {

  private final Map<MasstransitRouteModel, Vehicle> masstransitMap;
  private final List<PedestrianRouteModel> pedestrianRoutes;
  private final List<TaxiRouteModel> taxiRoutes;

  AutoValue_EtaInteractor_TimeDependentResult(
      Map<MasstransitRouteModel, Vehicle> masstransitMap,
      List<PedestrianRouteModel> pedestrianRoutes,
      List<TaxiRouteModel> taxiRoutes) {
    // Each argument is checked before the next is stored, so a null fails at once with the name of
    // the field involved.
    if (masstransitMap == null) {
      throw new NullPointerException("Null masstransitMap");
    }
    this.masstransitMap = masstransitMap;
    if (pedestrianRoutes == null) {
      throw new NullPointerException("Null pedestrianRoutes");
    }
    this.pedestrianRoutes = pedestrianRoutes;
    if (taxiRoutes == null) {
      throw new NullPointerException("Null taxiRoutes");
    }
    this.taxiRoutes = taxiRoutes;
  }

  @Override
  public Map<MasstransitRouteModel, Vehicle> getMasstransitRoutes() {
    return masstransitMap;
  }

  @Override
  public List<PedestrianRouteModel> getPedestrianRoutes() {
    return pedestrianRoutes;
  }

  @Override
  public List<TaxiRouteModel> getTaxiRoutes() {
    return taxiRoutes;
  }

  @Override
  public String toString() {
    return "TimeDependentResult{"
        + "masstransitMap=" + masstransitMap + ", "
        + "pedestrianRoutes=" + pedestrianRoutes + ", "
        + "taxiRoutes=" + taxiRoutes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other side is read through the getters, so equality also holds against any other
    // TimeDependentResult implementation with equal collections. Map equality ignores entry order,
    // while list equality depends on it.
    if (o instanceof EtaInteractor.TimeDependentResult) {
      EtaInteractor.TimeDependentResult that = (EtaInteractor.TimeDependentResult) o;
      return (this.masstransitMap.equals(that.getMasstransitRoutes()))
           && (this.pedestrianRoutes.equals(that.getPedestrianRoutes()))
           && (this.taxiRoutes.equals(that.getTaxiRoutes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field's hash is folded in turn: the running value is multiplied by 1000003, then the
    // next hash is XORed in. Because of this, swapping the contents of the two lists changes the
    // result, and int overflow simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= this.masstransitMap.hashCode();
    h *= 1000003;
    h ^= this.pedestrianRoutes.hashCode();
    h *= 1000003;
    h ^= this.taxiRoutes.hashCode();
    return h;
  }

}
