/*
 * Binds the banner holder's action view, the only field it fills, and clears it on unbind.
 */
package ru.yandex.yandexbus.inhouse.search.suggest.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class SearchFollowInYMapsBannerDelegate$ViewHolder_ViewBinding implements Unbinder {
  private SearchFollowInYMapsBannerDelegate.ViewHolder target;

  @UiThread
  public SearchFollowInYMapsBannerDelegate$ViewHolder_ViewBinding(SearchFollowInYMapsBannerDelegate.ViewHolder target, View source) {
    this.target = target;

    // No view class is checked here; only a missing id fails the bind, with ymapsBannerAction
    // named in the message.
    target.ymapsBannerAction = Utils.findRequiredView(source, R.id.ymaps_banner_action, "field 'ymapsBannerAction'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // After unbind the binding holds no target, and a second call throws IllegalStateException.
    SearchFollowInYMapsBannerDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ymapsBannerAction = null;
  }
}
