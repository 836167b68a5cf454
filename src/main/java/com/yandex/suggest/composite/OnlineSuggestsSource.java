/*
 * Fetches suggestions through one remote session and records request statistics for each fetch.
 * The constructor copies the present parts of a SuggestState into a session builder and keeps the
 * resulting session. fetchSuggests opens a statistics entry, calls the session, closes the entry
 * on success or on a caught failure, then merges word, navigation, fact and text suggestions into
 * one group. It remembers the last prefetch text in lastQuery so that a prefetch entry is emitted
 * only when the trimmed query differs from it.
 */
package com.yandex.suggest.composite;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import com.yandex.searchlib.network2.BadResponseCodeException;
import com.yandex.searchlib.network2.IncorrectResponseException;
import com.yandex.searchlib.network2.RequestStat;
import com.yandex.suggest.SuggestFactoryImpl;
import com.yandex.suggest.SuggestProviderInternal;
import com.yandex.suggest.SuggestResponse;
import com.yandex.suggest.SuggestSession;
import com.yandex.suggest.SuggestSessionBuilder;
import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OnlineSuggestsSource extends AbstractSuggestsSource {
    /**
     * Static factory named like the source; it is used only to rebuild the prefetch text suggest.
     */
    private static final SuggestFactoryImpl FACTORY = new SuggestFactoryImpl("ONLINE");
    /**
     * Serves as a set of suggest types: indexOfKey checks only the keys, and the stored values are
     * not read.
     */
    private static final SparseIntArray STAT_CODES = new SparseIntArray(2);

    static {
        STAT_CODES.put(3, 0);
        STAT_CODES.put(2, 0);
    }

    @NonNull
    private final SuggestSession session;
    /**
     * Text of the last emitted prefetch suggest, null before the first one; it is compared with
     * the trimmed query.
     */
    private String lastQuery;
    @NonNull
    private final RequestStatManager statManager;

    OnlineSuggestsSource(@NonNull final SuggestProviderInternal provider,
                         @NonNull final String clientId,
                         @NonNull final SuggestState suggestState,
                         @NonNull final RequestStatManager statManager) {
        this.statManager = statManager;
        final SuggestSessionBuilder sessionBuilder = provider.createSessionBuilder();

        // Each optional field below is passed to the builder only when it is non-null; otherwise
        // that builder setting is left untouched.
        final String partnerId = suggestState.userIdentity.partnerId;
        if (partnerId != null) {
            sessionBuilder.setPartnerId(partnerId);
        }
        final String langId = suggestState.langId;
        if (langId != null) {
            sessionBuilder.setSource(langId);
        }
        final String uuid = suggestState.userIdentity.uuid;
        if (uuid != null) {
            sessionBuilder.setUuid(uuid);
        }
        final String language = suggestState.userIdentity.language;
        if (language != null) {
            sessionBuilder.setLanguage(language);
        }
        final String country = suggestState.userIdentity.country;
        if (country != null) {
            sessionBuilder.setCountry(country);
        }
        final String deviceId = suggestState.userIdentity.deviceId;
        if (deviceId != null) {
            sessionBuilder.setUserId(deviceId);
        }
        final Integer regionId = suggestState.regionId;
        if (regionId != null) {
            sessionBuilder.setRegion(regionId);
        }
        final Double latitude = suggestState.latitude;
        final Double longitude = suggestState.longitude;
        // Location is set only when both coordinates are present; a lone latitude or longitude is
        // dropped.
        if (latitude != null && longitude != null) {
            sessionBuilder.setLocation(latitude, longitude);
        }
        sessionBuilder.setCacheEnabled(suggestState.showWordSuggests);
        sessionBuilder.setPrefetch(suggestState.showFactSuggests);
        sessionBuilder.setHistoryEnabled(suggestState.writeShowSearchHistory);
        sessionBuilder.setMaxSuggests(suggestState.textSuggestsMaxCount);

        final String experimentString = suggestState.experimentString;
        if (experimentString != null) {
            sessionBuilder.setPageType(experimentString);
        }

        // setClientId returns the SuggestSession itself, so this chain finishes the configuration
        // and creates the session.
        this.session = sessionBuilder.setSearchContext(suggestState.searchContext)
                .setClientId(clientId);
    }

    @NonNull
    @Override
    public String getName() {
        return "ONLINE";
    }

    @Override
    public void removeIntentSuggest(@NonNull final SuggestResponse.IntentSuggest suggest) throws SuggestsSourceException, IllegalSuggestException {
        try {
            // Removal is delegated to the session's openIntent; the listed failures, interruption
            // included, go through handleError tagged DELETE.
            session.openIntent(suggest);
        } catch (IncorrectResponseException | BadResponseCodeException | IOException | InterruptedException e) {
            handleError(e, "DELETE");
        }
    }

    @Override
    public void addIntentSuggest(@NonNull final SuggestResponse.IntentSuggest suggest) throws SuggestsSourceException, IllegalSuggestException {
        try {
            // Only suggests whose type is a key in STAT_CODES are reported as shown; the others
            // are skipped without error.
            if (STAT_CODES.indexOfKey(suggest.getType()) >= 0) {
                session.reportIntentShown(suggest);
            }
        } catch (IncorrectResponseException | BadResponseCodeException | IOException | InterruptedException e) {
            handleError(e, "ADD");
        }
    }

    @NonNull
    @Override
    public SuggestsSourceResult fetchSuggests(@NonNull final String query, final int fetchIndex) throws SuggestsSourceException, InterruptedException {
        // Each catch below closes this request id, and a successful response closes it with the
        // response's own statistics.
        final int requestId = statManager.startRequest(getName());
        final SuggestResponse response;
        try {
            response = session.requestSuggests(query, fetchIndex);
        } catch (BadResponseCodeException e) {
            // A bad response code is recorded with its real status; every other failure is
            // recorded as 500.
            statManager.finishRequest(getName(), requestId, new RequestStat(e.statusCode));
            throw new SuggestsSourceException(getName(), e, "GET");
        } catch (InterruptedException e) {
            statManager.finishRequest(getName(), requestId, new RequestStat(500));
            // Interruption is rethrown as is rather than wrapped in SuggestsSourceException.
            throw e;
        } catch (Exception e) {
            statManager.finishRequest(getName(), requestId, new RequestStat(500));
            throw new SuggestsSourceException(getName(), e, "GET");
        }
        // Missing statistics raise an unchecked IllegalStateException, which is not a
        // SuggestsSourceException.
        if (response.requestStat == null) {
            throw new IllegalStateException("Request statistics is not defined");
        }
        statManager.finishRequest(getName(), requestId, response.requestStat);

        SuggestResponse.TextSuggest prefetch = null;
        final List<SuggestResponse.FactSuggest> factSuggests = response.factSuggests;
        final List<SuggestResponse.NavigationSuggest> navigationSuggests = response.navigationSuggests;
        final List<SuggestResponse.TextSuggest> textSuggests = response.textSuggests;

        // Sizes the merged list: for example, 2 navigation, 1 fact and 5 text suggests give a
        // capacity of 8.
        int extraSize = 0;
        if (navigationSuggests != null) {
            extraSize += navigationSuggests.size();
        }
        if (factSuggests != null) {
            extraSize += factSuggests.size();
        }
        if (textSuggests != null) {
            extraSize += textSuggests.size();
        }

        final List<SuggestResponse.BaseSuggest> userSuggests = new ArrayList<>(extraSize);

        if (extraSize > 0) {
            // The merge order is navigation, then fact, then text; null lists are skipped.
            if (navigationSuggests != null) {
                userSuggests.addAll(navigationSuggests);
            }
            if (factSuggests != null) {
                userSuggests.addAll(factSuggests);
            }
            if (textSuggests != null) {
                userSuggests.addAll(textSuggests);
                if (textSuggests.size() > 0) {
                    prefetch = textSuggests.get(0);
                    // Префетч строится, только если запрос отличается от текста прошлого префетча
                    if (query != null && !query.trim().equals(lastQuery)) {
                        lastQuery = prefetch.text;
                        prefetch = FACTORY.createTextSuggest(lastQuery, prefetch.serverSource, prefetch.weight, false, true);
                    } else {
                        prefetch = null;
                    }
                }
            }
        }

        // One group: word suggests first, then the merged list. The group's build returns the
        // container builder, which is built below once prefetch is set.
        final SuggestsContainer.Builder builder = new SuggestsContainer.Builder(getName())
                .newGroup()
                .addSuggests(response.wordSuggests)
                .addSuggests(userSuggests)
                .build();

        // Prefetch is a single-item list or null, never an empty list.
        builder.prefetchSuggests = (prefetch != null ? Collections.singletonList(prefetch) : null);
        final SuggestsContainer container = builder.build();
        return new SuggestsSourceResult(container);
    }
}
