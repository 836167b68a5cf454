/*
 * Callbacks for the start, result and failure of a suggestion request.
 */
package com.yandex.suggest.composite;

import androidx.annotation.NonNull;

public interface SuggestsSourceListener {
    void onStarted();

    void onResult(@NonNull SuggestsSourceResult result);

    void onError(@NonNull SuggestsSourceException t);

}
