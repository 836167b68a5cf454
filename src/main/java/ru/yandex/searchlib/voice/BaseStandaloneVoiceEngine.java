/*
 * Decides whether voice input can be offered. A speech provider found through the shared
 * SpeechManager counts only when its required permissions pass the check that fits the device's
 * permission model, and subclasses add a fallback for an installed plugin.
 */
package ru.yandex.searchlib.voice;

import android.content.Context;

import java.util.Collection;
import java.util.Set;

import ru.yandex.searchlib.speechengine.SpeechEngineProvider;
import ru.yandex.searchlib.speechengine.SpeechManager;
import ru.yandex.searchlib.util.PermissionUtils;

public abstract class BaseStandaloneVoiceEngine implements StandaloneVoiceEngine {

    /**
     * May be null. In that case isAvailable depends on isPluginInstalled alone and getProvider
     * returns null.
     */
    private final SpeechManager speechManager;

    protected BaseStandaloneVoiceEngine(final SpeechManager speechManager) {
        this.speechManager = speechManager;
    }

    @Override
    public final boolean isAvailable(final Context context) {
        boolean result = false;
        if (speechManager != null) {
            final SpeechEngineProvider provider = speechManager.findAvailableProvider(context);
            if (provider != null) {
                // Only the keys of the required-permissions map are checked.
                Set<String> permissionSet = provider.getRequiredPermissions().keySet();
                // The permission model picks which check runs, and both checks take the same key
                // set.
                if (PermissionUtils.isRuntimePermissionModel(context)) {
                    result = PermissionUtils.hasAllPermissions(context, permissionSet);
                } else {
                    result = PermissionUtils.hasAllRequestedPermissions(context, permissionSet);
                }
            }
        }
        // An installed plugin makes the engine available even when there is no provider or a
        // permission check fails.
        return result || isPluginInstalled(context);
    }

    @Override
    public final SpeechEngineProvider getProvider(final Context context) {
        if (speechManager != null) {
            // Looks the provider up again, so the result can differ from the one isAvailable saw.
            return speechManager.findAvailableProvider(context);
        }
        return null;
    }

    protected abstract boolean isPluginInstalled(final Context context);
}
