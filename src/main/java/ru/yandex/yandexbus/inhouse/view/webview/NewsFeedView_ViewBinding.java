/*
 * Binds NewsFeedView's WebView field from the layout by id and clears it on unbind. A second
 * unbind throws IllegalStateException because the target is already null.
 */
package ru.yandex.yandexbus.inhouse.view.webview;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class NewsFeedView_ViewBinding implements Unbinder {
  private NewsFeedView target;

  public NewsFeedView_ViewBinding(NewsFeedView target, View source) {
    this.target = target;

    target.webView = (WebView) source.findViewById(R.id.web_view);
  }

  @Override
  public void unbind() {
    NewsFeedView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
