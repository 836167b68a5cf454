/*
 * Creates a suggestion interactor bound to a provider and a statistics manager.
 */
package com.yandex.suggest.composite;

import androidx.annotation.NonNull;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.network.RequestStatManager;

public interface SuggestsSourceInteractorFactory {

    @NonNull
    SuggestsSourceInteractor create(@NonNull SuggestProvider provider, @NonNull RequestStatManager statManager);
}
