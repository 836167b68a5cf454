/*
 * Callbacks a presenter pushes to its screen; the state passed to onStateChanged is one of the
 * presenter's STATE_ constants.
 */
package ru.yandex.android.search.voice.ui;

import androidx.annotation.NonNull;

/**
 * What the voice search presenter shows: its state, the sound level and what was heard so far.
 */
public interface VoiceSearchView {

    void onStateChanged(int state);

    void onSoundLevel(float level);

    void onPartialResult(@NonNull String text);

    void onResult(@NonNull String text);

    void onError();
}
