/*
 * Standalone launch intent builder whose fallback is available when either the dev or the release
 * Yandex search plugin package is installed; the speech manager is passed to the base class.
 */
package ru.yandex.searchlib;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ru.yandex.searchlib.speechengine.SpeechManager;
import ru.yandex.searchlib.util.Utils;

final class YandexLaunchIntentBuilder
        extends BaseStandaloneLaunchIntentBuilder {
    YandexLaunchIntentBuilder(@Nullable final SpeechManager speechManager) {
        super(speechManager);
    }

    @Override
    protected boolean isFallbackAvailable(@NonNull final Context context) {
        // The dev package is checked first, and the second check runs only if it is not installed.
        return Utils.isPackageInstalled(context, "ru.yandex.searchplugin.dev") ||
                Utils.isPackageInstalled(context, "ru.yandex.searchplugin");
    }
}
