/*
 * Contract for a voice search presenter: attach or detach a view, start or stop listening, and
 * destroy.
 */
package ru.yandex.android.search.voice.ui;

import android.support.annotation.NonNull;

public interface VoiceSearchPresenter {

    void attachView(@NonNull final VoiceSearchView view);
    void detachView();

    void startListening();
    void stopListening();

    void destroy();
}
