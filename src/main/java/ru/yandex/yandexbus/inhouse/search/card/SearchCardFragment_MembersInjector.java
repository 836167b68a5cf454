/*
 * Assigns the presenter and the search layer straight into SearchCardFragment fields, so those
 * fields must be non-private and in this package.
 */
package ru.yandex.yandexbus.inhouse.search.card;

import ru.yandex.yandexbus.inhouse.search.layer.SearchLayer;

public final class SearchCardFragment_MembersInjector {
  public static void injectPresenter(SearchCardFragment instance,
      SearchCardContract.Presenter presenter) {
    instance.contractPresenter = presenter;
  }

  public static void injectLayer(SearchCardFragment instance, SearchLayer layer) {
    instance.searchLayer = layer;
  }
}
