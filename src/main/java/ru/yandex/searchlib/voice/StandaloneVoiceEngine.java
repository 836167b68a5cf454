/*
 * A voice engine that can also return the speech provider it would use, or null when none is
 * found.
 */
package ru.yandex.searchlib.voice;

import android.content.Context;

import ru.yandex.searchlib.speechengine.SpeechEngineProvider;

public interface StandaloneVoiceEngine extends VoiceEngine {

    SpeechEngineProvider getProvider(final Context context);
}
