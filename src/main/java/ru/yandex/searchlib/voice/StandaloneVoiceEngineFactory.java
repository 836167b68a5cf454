/*
 * Builds a standalone voice engine around a given speech manager.
 */
package ru.yandex.searchlib.voice;

import ru.yandex.searchlib.speechengine.SpeechManager;

public interface StandaloneVoiceEngineFactory {

    StandaloneVoiceEngine create(final SpeechManager manager);
}
