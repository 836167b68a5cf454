/*
 * A search view contract offering streams of search and submit clicks, plus commands to set the
 * query text and hide suggestions.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map;

import rx.Observable;

public abstract interface SearchOutput
{
  public abstract Observable<Void> getSearchClicks();
  
  public abstract Observable<Void> getSubmitClicks();
  
  public abstract void hideSuggestions();
  
  public abstract void setQuery(String query);
}
