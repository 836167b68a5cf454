/*
 * Saves the presenter's two latest query strings into a Bundle and reads them back, each under a
 * key prefixed with the generated class name. save writes after the superclass's fields; restore
 * does nothing for a null Bundle and reads both strings before delegating to the superclass.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SearchAddressPresenter$$Icepick<T extends SearchAddressPresenter> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("ru.yandex.yandexbus.inhouse.fragment.searchaddress.SearchAddressPresenter$$Icepick.", BUNDLERS);

  public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.latestSuggestText = H.getString(state, "latestSuggestText");
    target.latestSearchText = H.getString(state, "latestSearchText");
    super.restore(target, state);
  }

  public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "latestSuggestText", target.latestSuggestText);
    H.putString(state, "latestSearchText", target.latestSearchText);
  }
}
