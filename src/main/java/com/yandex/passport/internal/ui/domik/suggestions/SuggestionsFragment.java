/*
 * Shows a list of suggested logins that is passed in through the fragment arguments, and sends the
 * user on to the next screen. newInstance stores a copy of the list under "suggestions".
 * onViewCreated reads the list back and adds one tappable row per entry. Tapping a row posts a
 * login screen prefilled with that login to the shared showFragmentEvent. The static
 * onSuggestionClick instead posts the password creation screen for the fragment's track.
 */
package com.yandex.passport.internal.ui.domik.suggestions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.passport.R;
import com.yandex.passport.internal.analytics.Analytics;
import com.yandex.passport.internal.di.component.AppComponent;
import com.yandex.passport.internal.tracking.LoginData;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.DomikRouterFactory;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.domik.base.DomikBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Existing accounts that may already be the registering user's: tapping one signs in to it, the
 * next button goes on with the registration.
 */
public class SuggestionsFragment extends DomikBaseFragment<AccountSuggestionsViewModel, DomikRouterFactory> {
    public static final String SUGGESTIONS_ACTION = "suggestions-fragment";

    public static SuggestionsFragment newInstance(DomikRouterFactory track, List<LoginData> suggestions) {
        SuggestionsFragment fragment = newInstance(track, SuggestionsFragment::new);
        // The list is copied into an ArrayList because putParcelableArrayList takes one. The
        // arguments then hold their own list, separate from the caller's.
        fragment.getArguments().putParcelableArrayList("suggestions", new ArrayList<>(suggestions));
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.passport_fragment_domik_suggestions, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout list = view.findViewById(R.id.layout_suggestions);
        // The list is read from the arguments rather than from a field, so it is still there when
        // the fragment is recreated.
        List<LoginData> suggestions = getNonNullArguments().getParcelableArrayList("suggestions");
        for (LoginData item : suggestions) {
            // Rows are plain TextViews added in list order. An empty list leaves the layout with
            // no rows.
            TextView itemView = new TextView(requireContext());
            itemView.setText(item.login);
            // The result starts from the track's properties with only the tapped login set. The
            // second argument to createLoginScreen is passed as null.
            itemView.setOnClickListener(v -> commonViewModel.showFragmentEvent.postValue(
                    BaseDomikViewModel.createLoginScreen(DomikResult.create(track.properties).withLogin(item.login), null)));
            list.addView(itemView);
        }
        nextButton.setOnClickListener(SuggestionsClickListener.create(this));
    }

    static void onSuggestionClick(SuggestionsFragment fragment) {
        // Unlike a row tap, this carries no login forward: the password creation screen gets the
        // whole track.
        fragment.commonViewModel.showFragmentEvent.postValue(BaseDomikViewModel.createPasswordCreationScreen(fragment.track));
    }

    @Override
    public Analytics.AnalyticsScreen getMode() {
        return Analytics.AnalyticsScreen.SUGGESTIONS;
    }

    @Override
    protected boolean isActionSupported(String code) {
        // This screen handles no action code at all.
        return false;
    }

    @Override
    protected AccountSuggestionsViewModel createViewModel(AppComponent component) {
        return new AccountSuggestionsViewModel(component.getAccountCache());
    }
}
