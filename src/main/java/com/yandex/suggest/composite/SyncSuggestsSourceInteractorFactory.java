/*
 * Factory whose create method is final, so subclasses cannot change it: each call returns a new
 * SyncSuggestsSourceInteractor for the given provider and statistics manager.
 */
package com.yandex.suggest.composite;

import androidx.annotation.NonNull;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.network.RequestStatManager;

public class SyncSuggestsSourceInteractorFactory implements SuggestsSourceInteractorFactory {

    @NonNull
    @Override
    public final SuggestsSourceInteractor create(@NonNull final SuggestProvider provider, @NonNull final RequestStatManager statManager) {
        return new SyncSuggestsSourceInteractor(provider, statManager);
    }
}
