/*
 * ButterKnife binding for IntroActivity. The constructor looks up the pager, the selector and
 * three buttons in the source view, assigns them to the activity's fields, and attaches debounced
 * click listeners that call okButton, closeButton and authButton. unbind undoes this once by
 * nulling the activity fields and detaching the listeners; a second call throws
 * IllegalStateException.
 */
package ru.yandex.yandexbus.inhouse.intro.old;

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

  private View buttonOkView;

  private View buttonNoView;

  private View buttonAuthView;

  @UiThread
  public IntroActivity_ViewBinding(final IntroActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers fail if the id is missing or the view has the wrong type; the
    // quoted text names the field and method in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.steps, "field 'viewPager'", SwipeRestrictedViewPager.class);
    target.selector = Utils.findRequiredViewAsType(source, R.id.intro_steps_selector, "field 'selector'", BookmarkableSelectorView.class);
    view = Utils.findRequiredView(source, R.id.buttonOk, "field 'buttonOk' and method 'okButton'");
    target.buttonOk = Utils.castView(view, R.id.buttonOk, "field 'buttonOk'", Button.class);
    // The raw view is kept so that unbind can detach its click listener later.
    buttonOkView = view;
    // DebouncingOnClickListener routes the click through doClick, which calls okButton on the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonNo, "field 'buttonNo' and method 'closeButton'");
    target.buttonNo = Utils.castView(view, R.id.buttonNo, "field 'buttonNo'", Button.class);
    buttonNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonAuth, "field 'buttonAuth' and method 'authButton'");
    target.buttonAuth = Utils.castView(view, R.id.buttonAuth, "field 'buttonAuth'", Button.class);
    buttonAuthView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the cleanup makes any later unbind call fail at the check above.
    this.target = null;

    target.viewPager = null;
    target.selector = null;
    target.buttonOk = null;
    target.buttonNo = null;
    target.buttonAuth = null;

    // Listeners are detached so the views no longer call back into the activity after unbinding.
    buttonOkView.setOnClickListener(null);
    buttonOkView = null;
    buttonNoView.setOnClickListener(null);
    buttonNoView = null;
    buttonAuthView.setOnClickListener(null);
    buttonAuthView = null;
  }
}
