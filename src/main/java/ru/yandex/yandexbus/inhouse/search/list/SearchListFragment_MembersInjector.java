/*
 * Sets a SearchListFragment's mapProxy field directly, which lets an injector fill it after the
 * fragment already exists.
 */
package ru.yandex.yandexbus.inhouse.search.list;

import ru.yandex.yandexbus.inhouse.map.MapProxy;

public final class SearchListFragment_MembersInjector {

  public static void injectMapProxy(SearchListFragment instance, MapProxy mapProxy) {
    instance.mapProxy = mapProxy;
  }
}
