/*
 * Holds the state and an optionally attached view. The view-facing calls map to start and stop,
 * and the adapter's callbacks update the state before forwarding to the view. While no view is
 * attached, everything is dropped.
 */
package ru.yandex.android.search.voice.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.yandex.searchlib.speechengine.SpeechAdapter;

/**
 * Runs one speech recognizer for the voice search screen and passes what it hears to the view.
 */
public class VoiceSearchPresenterImpl implements VoiceSearchPresenter, SpeechAdapter.Listener {
    public static final int STATE_IDLE = 0;
    public static final int STATE_LISTENING = 1;
    public static final int STATE_STOPPED = 2;
    public static final int STATE_ERROR = 3;

    @NonNull
    private final SpeechAdapter speechAdapter;
    @Nullable
    public VoiceSearchView view;
    public int state = STATE_IDLE;

    public VoiceSearchPresenterImpl(@NonNull final SpeechAdapter speechAdapter) {
        this.speechAdapter = speechAdapter;
    }

    /**
     * The view hears every call, even when the state does not change.
     */
    public void setState(final int state) {
        this.state = state;
        if (view != null) {
            view.onStateChanged(state);
        }
    }

    public void start() {
        // The state is set before recognition starts, so a callback that arrives during
        // startRecognition is not overwritten by it.
        setState(STATE_LISTENING);
        speechAdapter.startRecognition(this);
    }

    public void stop() {
        speechAdapter.stopRecognition();
        // Only a running session becomes stopped; an error or idle state stays, so a stop does not
        // hide the retry button.
        if (state == STATE_LISTENING) {
            setState(STATE_STOPPED);
        }
    }

    @Override
    public void attachView(@NonNull final VoiceSearchView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void startListening() {
        start();
    }

    @Override
    public void stopListening() {
        stop();
    }

    @Override
    public void destroy() {
        // The view is dropped first, so callbacks the adapter sends while it is destroyed reach no
        // view.
        view = null;
        speechAdapter.destroy();
    }

    @Override
    public void onSoundLevel(final float level) {
        if (view != null) {
            view.onSoundLevel(level);
        }
    }

    @Override
    public void onPartialResult(@NonNull final String text) {
        if (view != null) {
            view.onPartialResult(text);
        }
    }

    @Override
    public void onResult(@NonNull final String text) {
        // The idle state comes before the result, so the view's state handling does not overwrite
        // the result text.
        setState(STATE_IDLE);
        if (view != null) {
            view.onResult(text);
        }
    }

    @Override
    public void onError() {
        setState(STATE_ERROR);
        if (view != null) {
            view.onError();
        }
    }
}
