/*
 * Saves and restores NewsFeedPresenter's init flag and viewState bundle in a Bundle through helper
 * H. This lets a recreated presenter skip reloading the page and get its WebView history back.
 */
package ru.yandex.yandexbus.inhouse.view.webview;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class NewsFeedPresenter$$Icepick<T extends ru.yandex.yandexbus.inhouse.view.webview.NewsFeedPresenter> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  /**
   * H reads and writes the keys using this prefix and the BUNDLERS map; the map stays empty
   * because neither field needs a custom bundler.
   */
  private static final Injector.Helper H = new Injector.Helper("ru.yandex.yandexbus.inhouse.view.webview.NewsFeedPresenter$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null state means nothing was saved, so the fields keep their defaults and the superclass
    // restore is skipped.
    if (state == null) {
      return;
    }
    target.init = H.getBoolean(state, "init");
    target.viewState = H.getBundle(state, "viewState");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // Superclass state is written first here and read last in restore.
    super.save(target, state);
    H.putBoolean(state, "init", target.init);
    H.putBundle(state, "viewState", target.viewState);
  }
}
