/*
 * Returns a new package-private engine on each call, so code outside the package can obtain one
 * only through the factory interface.
 */
package ru.yandex.searchlib.voice;

import ru.yandex.searchlib.speechengine.SpeechManager;

public class YandexVoiceEngineFactory implements StandaloneVoiceEngineFactory {

    @Override
    public final StandaloneVoiceEngine create(final SpeechManager speechManager) {
        return new YandexVoiceEngine(speechManager);
    }
}
