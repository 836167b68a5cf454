package ru.yandex.yandexbus.inhouse.search.list;

/**
 * Adapts an untyped inject call to the component's typed one by casting, so passing anything other
 * than a SearchListFragment throws ClassCastException.
 */
public final class SearchListInjector_Component_Defaults {
  public static void inject(SearchListInjector.Component instance, Object instance1) {
    instance.inject((SearchListFragment) instance1);
  }
}
