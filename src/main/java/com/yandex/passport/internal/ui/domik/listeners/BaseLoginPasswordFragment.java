/*
 * Shared base for a login-and-password creation screen. It inflates the form, wires this package's
 * listener classes to its views and leaves the final submission to subclasses through submit.
 * Typing in the login field hides the error and asks the view model's validation state to validate
 * the trimmed login through the delayed watcher. The view model's state LiveData then drives the
 * validation indicator through ValidationStateObserver. The track supplies the prefilled login and
 * the suggestion chips, and a picked suggestion is written back into the login field. Observers
 * added in onViewCreated are removed in onDestroyView.
 */
package com.yandex.passport.internal.ui.domik.listeners;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.passport.R;
import com.yandex.passport.internal.analytics.Analytics;
import com.yandex.passport.internal.di.DomikComponentProvider;
import com.yandex.passport.internal.viewmodel.PasswordCreationAction;
import com.yandex.passport.internal.ui.domik.DomikTrack;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.domik.base.DomikBaseFragment;
import com.yandex.passport.internal.ui.livedata.DelayedTextWatcher;
import com.yandex.passport.internal.ui.livedata.TextWatcherRegistry;
import com.yandex.passport.internal.ui.livedata.ValidatingTextWatcher;
import com.yandex.passport.internal.util.DimensionUtils;
import com.yandex.passport.internal.util.StringUtils2;
import com.yandex.passport.internal.widget.LoginValidationIndicator;

import java.util.List;

/**
 * Base fragment for displaying login and password creation form.
 *
 * @param <V> View model implementing
 *            {@link com.yandex.passport.internal.ui.domik.listeners.BaseLoginPasswordFragment.DomikPasswordListener}
 *            and extending
 *            {@link com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel}
 * @param <T> Track implementing {@link LoginSuggestionsProvider}
 */
public abstract class BaseLoginPasswordFragment<V extends BaseDomikViewModel
        & BaseLoginPasswordFragment.DomikPasswordListener, T extends DomikTrack
        & BaseLoginPasswordFragment.LoginSuggestionsProvider>
        extends DomikBaseFragment<V, T> {

  public static final String TAG = "com.yandex.passport.internal.ui.domik.a.a";

  protected TextView messageView;
  protected EditText loginInput;
  protected RecyclerView suggestionsView;
  protected Analytics loginHelper;

  EditText passwordInput;
  LoginValidationIndicator validationIndicator;

  /**
   * Picking a suggestion replaces the login text, which fires the login watchers (error hidden,
   * delayed validation), and then reports a login change. loginHelper must already be set, which
   * onCreate does.
   */
  private SuggestionsAdapter suggestionsAdapter = new SuggestionsAdapter(
      text -> {
        loginInput.setText(text);
        loginHelper.reportEvent(Analytics.AnalyticsScreen.PASSWORD_CREATION, Analytics.AnalyticsEvent.CHANGE_LOGIN);
      }
  );

  /**
   * Registry of delayed watchers that share one callback, which validates the current trimmed
   * login against the track through the view model.
   */
  protected final TextWatcherRegistry validationWatchers = new TextWatcherRegistry(new DelayedTextWatcher.Callback() {
    @Override
    public final void onDelayedChange() {
      viewModel.getValidationState().validateLogin(track, StringUtils2.trim(loginInput.getText().toString()));
    }
  });

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    loginHelper = DomikComponentProvider.getComponent().getAnalytics();
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.passport_fragment_domik_registration_password, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    messageView = view.findViewById(R.id.text_message);
    passwordInput = view.findViewById(R.id.edit_password);
    // Only on first creation, so a view recreated from saved state is not toggled a second time.
    if (savedInstanceState == null) {
      view.findViewById(R.id.text_input_password_toggle).performClick(); // toggle password visibility
    }
    nextButton.setOnClickListener(SubmitClickListener.create(this));

    passwordInput.addTextChangedListener(
        new ValidatingTextWatcher(new PasswordChangeCallback(this)));

    loginInput = view.findViewById(R.id.edit_login);
    loginInput.addTextChangedListener(
        new ValidatingTextWatcher(new LoginChangeCallback(this)));

    // NOTE: padding trick for validation indicator
    final Drawable padding = new ColorDrawable();
    // An empty ColorDrawable, 48 dp wide and 1 px tall, on the end side reserves room so the login
    // text does not run under the validation indicator.
    padding.setBounds(0, 0, DimensionUtils.dpToPx(requireContext(), 48), 1);
    TextViewCompat.setCompoundDrawablesRelative(loginInput, null, null, padding, null);

    // one delayed watcher per text view
    final TextWatcherRegistry registry = validationWatchers;
    // Reuses the watcher already stored for this view and creates and stores one only if absent,
    // so the registry holds at most one watcher per view.
    DelayedTextWatcher watcher = registry.watchers.get(loginInput);
    if (watcher == null) {
      watcher = new DelayedTextWatcher(loginInput, registry.callback);
      registry.watchers.put(loginInput, watcher);
    }
    loginInput.addTextChangedListener(watcher);
    validationIndicator = view.findViewById(R.id.indicator_login_validation);

    suggestionsView = view.findViewById(R.id.recycler_login_suggestions);
    suggestionsView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    suggestionsView.setAdapter(suggestionsAdapter);
    final SuggestionsAdapter adapter = suggestionsAdapter;
    // The adapter's list is cleared and refilled from the track before the refresh. With no
    // suggestions the row is hidden.
    final List<String> suggestions = track.getLoginSuggestions();
    adapter.suggestions.clear();
    adapter.suggestions.addAll(suggestions);
    adapter.notifyDataSetChanged();

    if (track.getLoginSuggestions().isEmpty()) {
      suggestionsView.setVisibility(View.GONE);
    }

    String login = track.getLogin();
    if (!TextUtils.isEmpty(login)) {
      loginInput.setText(login);
    }

    // Focus goes to the field that still needs input: login when it is empty, otherwise the
    // password. For example, a track login of "user1" focuses the password.
    if (loginInput.getText().length() == 0) {
      focusAndShowKeyboard(loginInput);
    } else {
      focusAndShowKeyboard(passwordInput);
    }

    // Observed with the fragment as owner, which lets onDestroyView remove these observers by that
    // same owner.
    viewModel.getValidationState().state.observe(
        this,
        ValidationStateObserver.create(this));
    loginInput.setOnFocusChangeListener(
        FieldFocusListener.create(this));
  }

  /**
   * Called from FieldFocusListener. While login has focus, a click only moves to the password, so
   * the label shows the next-step text. Otherwise it shows the registration label.
   */
  void updateNextButtonText(final boolean isFocused) {
    nextButton.setText(isFocused
        ? R.string.passport_reg_next
        : R.string.passport_auth_reg_button
    );
  }

  @Override
  public void onDestroyView() {
    viewModel.getValidationState().state.removeObservers(
        this);
    super.onDestroyView();
  }

  @Override
  public final boolean isActionSupported(@NonNull String uniqueAction) {
    // Accepts only actions whose name begins with "password" or "login". For example,
    // "loginSuggest" is accepted and "phone" is not.
    return uniqueAction.startsWith("password") || uniqueAction.startsWith("login");
  }

  /**
   * Called by SubmitClickListener with the trimmed login and the password exactly as typed.
   */
  protected abstract void submit(String login, String password);

  /**
   * Implemented by the track. It gives the login used to prefill the field and the suggestion
   * list, which is copied into the adapter and checked for emptiness, so it must not be null.
   */
  public interface LoginSuggestionsProvider {
    String getLogin();

    List<String> getLoginSuggestions();
  }

  /**
   * @see BaseLoginPasswordFragment
   */
  public interface DomikPasswordListener {
    /**
     * Gives the fragment the object that validates logins and exposes the state LiveData watched
     * by ValidationStateObserver.
     */
    PasswordCreationAction getValidationState();
  }
}
