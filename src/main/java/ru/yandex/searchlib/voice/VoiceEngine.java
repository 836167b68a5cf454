/*
 * A single check of whether voice input can be used in the given context.
 */
package ru.yandex.searchlib.voice;

import android.content.Context;

public interface VoiceEngine {

    boolean isAvailable(Context context);
}
