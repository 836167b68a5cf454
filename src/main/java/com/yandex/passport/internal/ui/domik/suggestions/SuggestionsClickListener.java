/*
 * Click listener that forwards every click on its view to a static handler on the suggestions
 * fragment it was created for.
 */
package com.yandex.passport.internal.ui.domik.suggestions;

import android.view.View;

final class SuggestionsClickListener implements View.OnClickListener {

    private final SuggestionsFragment activity;

    private SuggestionsClickListener(SuggestionsFragment activity) {
        this.activity = activity;
    }

    /**
     * Returns the listener as the plain interface, so callers never depend on this class.
     */
    public static View.OnClickListener create(SuggestionsFragment activity) {
        return new SuggestionsClickListener(activity);
    }

    @Override
    public final void onClick(View view) {
        SuggestionsFragment.onSuggestionClick(activity);
    }
}
