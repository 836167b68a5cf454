/*
 * Builds a speech adapter from the library's speech engine provider and drives a
 * VoiceSearchPresenterImpl bound to a VoiceSearchLayout. Listening starts on resume and stops on
 * pause, and the presenter is destroyed with the activity. The first final result ends the
 * activity with RESULT_OK. When no engine or adapter is available, the activity finishes at once
 * without a result.
 */
package ru.yandex.searchlib.lamesearch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import ru.yandex.android.search.voice.ui.VoiceSearchLayout;
import ru.yandex.android.search.voice.ui.VoiceSearchPresenterImpl;
import ru.yandex.searchlib.SearchLibInternal;
import ru.yandex.searchlib.speechengine.SpeechAdapter;
import ru.yandex.searchlib.speechengine.SpeechEngineProvider;
import ru.yandex.searchlib.util.Utils;

/**
 * Listens to one query by voice for the library's search screen and answers it in the extra
 * "result".
 */
public class VoiceSearchActivity extends Activity implements VoiceSearchLayout.RecognitionListener {
    private VoiceSearchPresenterImpl presenter;

    /**
     * @param languageTag the language of the screen; the speech engine follows the device's
     */
    public static Intent createIntent(@NonNull final Context context, @NonNull final String languageTag) {
        // The intent carries no extras; the language tag is not put into it.
        return new Intent(context, VoiceSearchActivity.class);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SpeechEngineProvider provider = SearchLibInternal.getSpeechEngineProvider(this);
        final SpeechAdapter adapter = provider != null
                ? provider.createAdapter(this, Utils.getClientId(this), false) : null;
        // A missing provider and a null adapter both end here. The presenter then stays null,
        // which is why every lifecycle method checks it.
        if (adapter == null) {
            finish();
            return;
        }
        final VoiceSearchLayout layout = new VoiceSearchLayout(this, null);
        layout.setRecognitionListener(this);
        setContentView(layout);
        presenter = new VoiceSearchPresenterImpl(adapter);
        // The view is attached in onCreate, before onResume, so start always has a view to drive.
        presenter.attachView(layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    protected void onPause() {
        if (presenter != null) {
            // Stopping on every pause means recognition runs only while the screen is in front.
            presenter.stop();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPartialResult(final String text) {
    }

    @Override
    public void onResult(final String text) {
        // If the activity ends without this call, for example when the user leaves, the caller
        // gets RESULT_CANCELED, the Activity default.
        setResult(RESULT_OK, new Intent().putExtra("result", text));
        finish();
    }

    @Override
    public void onError() {
    }

    @Override
    public void onRestoredFocus() {
    }
}
