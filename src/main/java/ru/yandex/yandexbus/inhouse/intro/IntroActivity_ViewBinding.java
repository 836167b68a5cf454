/*
 * Connects an IntroActivity to its inflated views. The constructor looks up each required view by
 * id and stores it in the matching activity field. For the three buttons it also installs
 * debounced click listeners that call okButton, closeButton and authButton. unbind undoes all of
 * this once and refuses a second call.
 */
package ru.yandex.yandexbus.inhouse.intro;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.view.BookmarkableSelectorView;
import ru.yandex.yandexbus.inhouse.view.SwipeRestrictedViewPager;

public class IntroActivity_ViewBinding implements Unbinder {
  private IntroActivity target;

  private View okButtonView;

  private View noButtonView;

  private View authButtonView;

  @UiThread
  public IntroActivity_ViewBinding(IntroActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field and method in that error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.steps, "field 'viewPager'", SwipeRestrictedViewPager.class);
    target.selector = Utils.findRequiredViewAsType(source, R.id.intro_steps_selector, "field 'selector'", BookmarkableSelectorView.class);
    view = Utils.findRequiredView(source, R.id.buttonOk, "field 'buttonOk' and method 'okButton'");
    target.buttonOk = Utils.castView(view, R.id.buttonOk, "field 'buttonOk'", Button.class);
    okButtonView = view;
    // The debouncing listener ignores further clicks until the main thread has run its re-enable
    // step after a handled click, so a rapid double tap does not skip a page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonNo, "field 'buttonNo' and method 'closeButton'");
    target.buttonNo = Utils.castView(view, R.id.buttonNo, "field 'buttonNo'", Button.class);
    noButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonAuth, "field 'buttonAuth' and method 'authButton'");
    target.buttonAuth = Utils.castView(view, R.id.buttonAuth, "field 'buttonAuth'", Button.class);
    authButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.selector = null;
    target.buttonOk = null;
    target.buttonNo = null;
    target.buttonAuth = null;

    // Removing the listeners stops the views from keeping references that lead back to the
    // activity.
    okButtonView.setOnClickListener(null);
    okButtonView = null;
    noButtonView.setOnClickListener(null);
    noButtonView = null;
    authButtonView.setOnClickListener(null);
    authButtonView = null;
  }
}
