/*
 * Assigns a SearchLayer and a MapProxy to an OrganizationCardFragment by writing directly into the
 * fragment's fields, one setter for each dependency.
 */
package ru.yandex.yandexbus.inhouse.organization.card;

import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.search.layer.SearchLayer;

public final class OrganizationCardFragment_MembersInjector {
  public static void injectSearchLayer(OrganizationCardFragment instance,
      SearchLayer searchLayer) {
    instance.searchLayer = searchLayer;
  }

  public static void injectMapProxy(OrganizationCardFragment instance, MapProxy mapProxy) {
    instance.mapProxy = mapProxy;
  }
}
