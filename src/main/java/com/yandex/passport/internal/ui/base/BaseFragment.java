/*
 * Ties each screen to a view model that the subclass builds: onCreate passes a ViewModelCreator,
 * which calls createViewModel with the component, to ViewModelFactory. From onStart to onStop the
 * view model's message events go through UiActionObserver to handleAction, and its loading state
 * goes through LoadingObserver to setProgressVisible. Dialogs registered with trackDialog are
 * dismissed when the view is destroyed.
 */
package com.yandex.passport.internal.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.ViewModelFactory;
import com.yandex.passport.internal.di.DomikComponentProvider;
import com.yandex.passport.internal.di.component.AppComponent;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.util.BundleHelper;
import com.yandex.passport.internal.util.DimensionUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Base {@link Fragment} backed by a {@link BaseViewModel}.
 */
public abstract class BaseFragment<V extends BaseViewModel> extends Fragment {

  /**
   * Dialogs are held weakly so tracking never keeps one alive, and entries whose dialog is already
   * gone are skipped at cleanup.
   */
  private final List<WeakReference<Dialog>> dialogs = new ArrayList<>();
  /**
   * Null until onCreate runs.
   */
  public V viewModel;

  /**
   * Obtains the view model of this fragment.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Callable<V> creator = ViewModelCreator.create(this, DomikComponentProvider.getComponent());
    viewModel = ViewModelFactory.getForFragment(this, creator);
  }

  protected abstract V createViewModel(AppComponent appComponent);

  @Override
  public void onStart() {
    super.onStart();
    viewModel.messageEvents.observeOnce(this, UiActionObserver.create(this));
    viewModel.loading.observeNonNull(this, LoadingObserver.create(this));
  }

  @Override
  public void onStop() {
    super.onStop();
    // onStart adds new observers on every start, so they are removed here to keep them from piling
    // up on a restart.
    viewModel.messageEvents.removeObservers(this);
    viewModel.loading.removeObservers(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    for (WeakReference<Dialog> dialogRef : dialogs) {
      Dialog dialog = dialogRef.get();
      if (dialog != null) {
        dialog.dismiss();
      }
    }
    dialogs.clear();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    viewModel.saveState(outState);
  }

  protected abstract void setProgressVisible(boolean visible);

  protected abstract void handleAction(ErrorCode errorCode);

  public final Bundle getNonNullArguments() {
    return BundleHelper.requireNonNull(getArguments());
  }

  public static void focusAndShowKeyboard(View view) {
    view.requestFocus();
    // The keyboard is requested twice: once on the next pass of the view's message queue and again
    // after 250 ms.
    view.post(ShowKeyboardRunnable.create(view));
    //noinspection MagicNumber
    view.postDelayed(ShowKeyboardDelayedRunnable.create(view), 250);
  }

  public static void hideKeyboard(View view) {
    DimensionUtils.hideKeyboard(view);
    // Hiding is tried three times: right away, on the next pass of the message queue, and after
    // 250 ms.
    view.post(HideKeyboardRunnable.create(view));
    //noinspection MagicNumber
    view.postDelayed(HideKeyboardDelayedRunnable.create(view), 250);
  }

  public final Dialog trackDialog(Dialog dialog) {
    dialogs.add(new WeakReference<>(dialog));
    return dialog;
  }
}
