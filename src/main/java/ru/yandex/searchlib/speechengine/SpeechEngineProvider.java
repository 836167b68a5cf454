/*
 * The contract of a speech engine. isAvailable checks the device, createAdapter may return null,
 * and getRequiredPermissions maps permissions to rationale strings; SpeechManager uses the first
 * engine that is available.
 */
package ru.yandex.searchlib.speechengine;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/**
 * A speech recognition engine that voice search can use.
 */
public interface SpeechEngineProvider {

    boolean isAvailable(@NonNull Context context);

    @Nullable
    SpeechAdapter createAdapter(@NonNull Context context, @Nullable String clientId, boolean loggingEnabled);

    /**
     * @return the permissions that the engine needs, each with the string resource that explains
     * why
     */
    @NonNull
    Map<String, Integer> getRequiredPermissions();
}
