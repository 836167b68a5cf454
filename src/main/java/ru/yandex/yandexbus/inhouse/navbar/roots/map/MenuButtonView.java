/*
 * A menu button view that emits its clicks and shows or hides a badge.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map;

import rx.Observable;

public interface MenuButtonView
{
  public abstract Observable<Void> getMenuButtonClicks();
  
  public abstract void setBadgeVisible(boolean visible);
}
