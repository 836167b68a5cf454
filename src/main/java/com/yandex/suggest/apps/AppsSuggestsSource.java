/*
 * Supplies suggestions for installed applications. Each fetch asks the provider for the full app
 * collection, keeps the apps that the search strategy accepts for the lowercased query, and puts
 * the matches into one hidden group whose title comes from a string resource. Adding or removing
 * intent suggestions does nothing here, and reset keeps the inherited no-op.
 */
package com.yandex.suggest.apps;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yandex.suggest.SuggestResponse;
import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.composite.AbstractSuggestsSource;
import com.yandex.suggest.composite.IllegalSuggestException;
import com.yandex.suggest.composite.SuggestsSourceException;
import com.yandex.suggest.composite.SuggestsSourceResult;

import java.util.Collection;

final class AppsSuggestsSource extends AbstractSuggestsSource {
    @NonNull
    private final AppSearchStrategy searchStrategy;
    @NonNull
    private final AppsSuggestsProvider provider;
    @NonNull
    private final Context context;

    /**
     * Only stores the context, strategy and provider; every fetch uses all three.
     */
    AppsSuggestsSource(@NonNull final Context context,
                       @NonNull final AppSearchStrategy strategy,
                       @NonNull final AppsSuggestsProvider provider) {
        this.searchStrategy = strategy;
        this.provider = provider;
        this.context = context;
    }

    @NonNull
    @Override
    public String getName() {
        return "APPLICATIONS";
    }

    @NonNull
    @Override
    public SuggestsSourceResult fetchSuggests(@NonNull final String query, final int fetchIndex)
            throws SuggestsSourceException {
        final SuggestsContainer.Builder builder = new SuggestsContainer.Builder(getName());
        // An empty or all-whitespace query, for example three spaces with a trimmed length of 0,
        // skips the provider and returns a container with no group.
        if (!TextUtils.isEmpty(query) && TextUtils.getTrimmedLength(query) != 0) {
            final Collection<SuggestResponse.ApplicationSuggest> allSuggests = provider.getApps(context);
            SuggestsContainer.Group.GroupBuilder groupBuilder = null;
            // The query is lowercased once, with the default locale, so the strategy gets the same
            // lowercase text for every app.
            final String lowerCaseQuery = query.toLowerCase();
            for (SuggestResponse.ApplicationSuggest suggest : allSuggests) {
                if (searchStrategy.matches(suggest, lowerCaseQuery)) {
                    // The group is created on the first match, so a query that matches nothing
                    // gives no empty group.
                    if (groupBuilder == null) {
                        groupBuilder = builder.newGroup();
                        groupBuilder.title = context.getString(R.string.suggests_apps_group_title);
                        // The group is marked not visible, but matching apps are still added to
                        // it.
                        groupBuilder.visible = false;
                    }
                    groupBuilder.addSuggest(suggest);
                }
            }
        }
        return new SuggestsSourceResult(builder.build());
    }

    @Override
    public void removeIntentSuggest(@NonNull final SuggestResponse.IntentSuggest suggest) throws SuggestsSourceException, IllegalSuggestException {

    }

    @Override
    public void addIntentSuggest(@NonNull final SuggestResponse.IntentSuggest suggest) throws SuggestsSourceException, IllegalSuggestException {

    }


}
