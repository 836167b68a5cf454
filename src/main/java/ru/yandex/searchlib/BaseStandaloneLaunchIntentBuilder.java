/*
 * Reports whether search launching is available: the speech path is accepted when a speech engine
 * provider is found and its required permissions pass the check, and otherwise the subclass's
 * fallback decides. A null speech manager or no available provider goes straight to the fallback.
 */
package ru.yandex.searchlib;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Set;

import ru.yandex.searchlib.speechengine.SpeechEngineProvider;
import ru.yandex.searchlib.speechengine.SpeechManager;
import ru.yandex.searchlib.util.PermissionUtils;

/**
 * Базовый класс, определяющий возможность использования приложения поиска, для реализации {@link LaunchIntentBuilder}.
 */
abstract class BaseStandaloneLaunchIntentBuilder extends BaseLaunchIntentBuilder {

    @Nullable
    private final SpeechManager speechManager;

    protected BaseStandaloneLaunchIntentBuilder(@Nullable SpeechManager speechManager) {
        this.speechManager = speechManager;
    }

    /**
     * Приложение считается доступным, если есть распознаватель речи и нужные ему разрешения проходят проверку,
     * либо доступен fallback.
     */
    @Override
    public boolean isAvailable(@NonNull Context context) {
        boolean isAvailable = false;
        if (speechManager != null) {
            SpeechEngineProvider speechEngine = speechManager.findAvailableProvider(context);
            if (speechEngine != null) {
                // Only the keys of the provider's required-permission map are checked.
                Set<String> permissions = speechEngine.getRequiredPermissions().keySet();

                // Which of the two PermissionUtils checks applies depends on whether the device
                // uses the runtime permission model.
                if (PermissionUtils.isRuntimePermissionModel(context)) {
                    isAvailable = PermissionUtils.hasAllPermissions(context, permissions);
                } else {
                    isAvailable = PermissionUtils.hasAllRequestedPermissions(context, permissions);
                }

            }
        }
        // Because || short-circuits, isFallbackAvailable is not called at all when the speech
        // check succeeds.
        return isAvailable || isFallbackAvailable(context);
    }

    protected abstract boolean isFallbackAvailable(@NonNull Context context);

}
