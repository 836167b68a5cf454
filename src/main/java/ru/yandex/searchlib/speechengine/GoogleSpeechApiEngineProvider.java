/*
 * A SpeechEngineProvider backed by the platform SpeechRecognizer, used as one shared instance. It
 * is available when the platform says recognition is, needs only RECORD_AUDIO, and builds a new
 * Adapter per call. The Adapter creates one recognizer lazily, registers itself as its
 * RecognitionListener, and turns the platform callbacks into SpeechAdapter.Listener calls: the
 * sound level, the first partial hypothesis, and then the first final hypothesis or an error.
 */
package ru.yandex.searchlib.speechengine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import ru.yandex.searchlib.speechengine.common.R;

/**
 * Speech engine of the platform ({@link SpeechRecognizer}).
 */
public final class GoogleSpeechApiEngineProvider implements SpeechEngineProvider {
    private static final GoogleSpeechApiEngineProvider INSTANCE = new GoogleSpeechApiEngineProvider();

    private GoogleSpeechApiEngineProvider() {
    }

    public static GoogleSpeechApiEngineProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isAvailable(@NonNull final Context context) {
        return SpeechRecognizer.isRecognitionAvailable(context);
    }

    @Nullable
    @Override
    public SpeechAdapter createAdapter(@NonNull final Context context, @Nullable final String clientId,
                                       final boolean loggingEnabled) {
        // This engine ignores the client id and the logging flag, and it never returns null.
        return new Adapter(context);
    }

    @NonNull
    @Override
    public Map<String, Integer> getRequiredPermissions() {
        // A single entry: the permission mapped to the string resource that explains why it is
        // needed.
        return Collections.singletonMap(Manifest.permission.RECORD_AUDIO,
                R.string.searchlib_record_audio_permission_rationale);
    }

    private static final class Adapter implements SpeechAdapter, RecognitionListener {
        private final Context context;
        /**
         * Created on the first startRecognition and reused after that; destroy sets it back to
         * null, so a later start builds a new one.
         */
        private SpeechRecognizer recognizer;
        private Listener listener;

        Adapter(final Context context) {
            this.context = context;
        }

        @Override
        public void startRecognition(@NonNull final Listener listener) {
            // Each start replaces the listener, so all later callbacks go to the newest one.
            this.listener = listener;
            if (recognizer == null) {
                recognizer = SpeechRecognizer.createSpeechRecognizer(context);
                recognizer.setRecognitionListener(this);
            }
            // Asks for the web search language model and for partial results, so onPartialResults
            // may arrive while the user speaks.
            recognizer.startListening(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH)
                    .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true));
        }

        @Override
        public void stopRecognition() {
            if (recognizer != null) {
                // cancel ends the current session but keeps the recognizer for the next start.
                recognizer.cancel();
            }
        }

        @Override
        public void destroy() {
            if (recognizer != null) {
                recognizer.destroy();
                recognizer = null;
            }
            // With the listener cleared, the null checks below drop any callback that arrives
            // late.
            listener = null;
        }

        @Nullable
        private static String firstResult(final Bundle results) {
            // A null bundle, a missing list or an empty list all give null; otherwise the first
            // hypothesis is returned.
            final List<String> texts = results != null
                    ? results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION) : null;
            return texts != null && !texts.isEmpty() ? texts.get(0) : null;
        }

        @Override
        public void onRmsChanged(final float rmsdB) {
            if (listener != null) {
                // Negative levels are clamped, so -2.0 becomes 0 and 5.5 stays 5.5.
                listener.onSoundLevel(Math.max(0f, rmsdB));
            }
        }

        @Override
        public void onPartialResults(final Bundle partialResults) {
            final String text = firstResult(partialResults);
            // A partial result with no text is dropped without notice.
            if (listener != null && text != null) {
                listener.onPartialResult(text);
            }
        }

        @Override
        public void onResults(final Bundle results) {
            final String text = firstResult(results);
            if (listener != null) {
                // Final results with no text are reported as an error, so each results callback
                // ends in exactly one of onResult or onError.
                if (text != null) {
                    listener.onResult(text);
                } else {
                    listener.onError();
                }
            }
        }

        @Override
        public void onError(final int error) {
            // The platform's error code is dropped, so the listener learns only that recognition
            // failed.
            if (listener != null) {
                listener.onError();
            }
        }

        /**
         * The callbacks from here down are required by RecognitionListener and do nothing here.
         */
        @Override
        public void onReadyForSpeech(final Bundle params) {
        }

        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onBufferReceived(final byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onEvent(final int eventType, final Bundle params) {
        }
    }
}
