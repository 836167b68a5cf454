/*
 * The contract of one recognizer object. It is started with a listener, can be stopped, and is
 * destroyed when done; its listener gets the sound level, partial text, and then the final text or
 * an error.
 */
package ru.yandex.searchlib.speechengine;

import androidx.annotation.NonNull;

/**
 * One speech recognizer: it listens once per {@link #startRecognition} and tells the listener what
 * it hears.
 */
public interface SpeechAdapter {

    void startRecognition(@NonNull Listener listener);

    void stopRecognition();

    void destroy();

    interface Listener {
        void onSoundLevel(float level);

        void onPartialResult(@NonNull String text);

        void onResult(@NonNull String text);

        void onError();
    }
}
