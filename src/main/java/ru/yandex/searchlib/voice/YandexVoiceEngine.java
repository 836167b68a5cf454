/*
 * Concrete engine whose plugin fallback checks two package names. If either package is installed,
 * the engine is available even when no permitted provider exists.
 */
package ru.yandex.searchlib.voice;

import android.content.Context;

import ru.yandex.searchlib.speechengine.SpeechManager;
import ru.yandex.searchlib.util.Utils;

class YandexVoiceEngine extends BaseStandaloneVoiceEngine {

    YandexVoiceEngine(final SpeechManager speechManager) {
        super(speechManager);
    }

    @Override
    protected final boolean isPluginInstalled(final Context context) {
        return Utils.isPackageInstalled(context, "ru.yandex.searchplugin.dev")
                || Utils.isPackageInstalled(context, "ru.yandex.searchplugin");
    }
}
