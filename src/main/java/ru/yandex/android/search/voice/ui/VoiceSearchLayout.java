/*
 * Builds its children in code as a centered vertical column of circle, text and retry button. It
 * then acts as the presenter's VoiceSearchView: state changes switch the text and decide whether
 * the circle and the button show, and sound levels feed the circle's adapter. Heard text is shown
 * and forwarded to an optional RecognitionListener, which also learns when the window regains
 * focus.
 */
package ru.yandex.android.search.voice.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.yandex.android.search.voice.ui.widget.CircleView;
import ru.yandex.android.search.voice.ui.widget.SoundCircleViewAdapter;
import ru.yandex.searchlib.common.R;

/**
 * The voice search panel: a circle that follows the sound level, the text heard so far and a
 * retry button after a failure.
 */
public class VoiceSearchLayout extends LinearLayout implements VoiceSearchView {

    /**
     * Receives what the layout gets from the presenter, plus onRestoredFocus, which the layout
     * sends itself.
     */
    public interface RecognitionListener {
        void onPartialResult(String text);

        void onResult(String text);

        void onError();

        void onRestoredFocus();
    }

    private final TextView textView;
    private final Button retryButton;
    private final SoundCircleViewAdapter circleAdapter;
    @Nullable
    private RecognitionListener recognitionListener;

    public VoiceSearchLayout(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Converts 96 density-independent pixels to pixels: at a density of 2.0 the circle is 192
        // by 192.
        final int size = (int) (96 * getResources().getDisplayMetrics().density);
        final CircleView circleView = new CircleView(context, null);
        addView(circleView, new LayoutParams(size, size));
        circleAdapter = new SoundCircleViewAdapter(circleView);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText(R.string.voice_search_dialog_title);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        retryButton = new Button(context);
        retryButton.setText(R.string.voice_search_dialog_hint);
        // Hidden until an error state; the host gives it its click handler through
        // setOnRetryListener.
        retryButton.setVisibility(GONE);
        addView(retryButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRetryListener(@Nullable final View.OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }

    public void setRecognitionListener(@Nullable final RecognitionListener listener) {
        recognitionListener = listener;
    }

    @Override
    public void onWindowFocusChanged(final boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Losing focus is ignored; only regaining it is passed on.
        if (hasWindowFocus && recognitionListener != null) {
            recognitionListener.onRestoredFocus();
        }
    }

    @Override
    public void onStateChanged(final int state) {
        retryButton.setVisibility(state == VoiceSearchPresenterImpl.STATE_ERROR ? VISIBLE : GONE);
        // INVISIBLE, unlike GONE, keeps the circle's space, so the text and button do not shift
        // when listening stops.
        circleAdapter.setVisibility(state == VoiceSearchPresenterImpl.STATE_LISTENING ? VISIBLE : INVISIBLE);
        // The idle and stopped states leave the text as it was, so a result set after the idle
        // state stays on screen.
        if (state == VoiceSearchPresenterImpl.STATE_LISTENING) {
            textView.setText(R.string.voice_search_dialog_title);
        } else if (state == VoiceSearchPresenterImpl.STATE_ERROR) {
            textView.setText(R.string.voice_search_dialog_unrecognized);
        }
    }

    @Override
    public void onSoundLevel(final float level) {
        circleAdapter.updateSoundLevel(level);
    }

    @Override
    public void onPartialResult(@NonNull final String text) {
        textView.setText(text);
        if (recognitionListener != null) {
            recognitionListener.onPartialResult(text);
        }
    }

    @Override
    public void onResult(@NonNull final String text) {
        textView.setText(text);
        if (recognitionListener != null) {
            recognitionListener.onResult(text);
        }
    }

    @Override
    public void onError() {
        // With the presenter shown, the error state arrives first and sets the text, so this only
        // forwards.
        if (recognitionListener != null) {
            recognitionListener.onError();
        }
    }
}
