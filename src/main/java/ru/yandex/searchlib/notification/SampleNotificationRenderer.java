/*
 * A NotificationRenderer that never attaches the voice button intent and reports voice as
 * available whenever the voice engine is, ignoring the pending intent.
 */
package ru.yandex.searchlib.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import ru.yandex.searchlib.voice.VoiceEngine;

public class SampleNotificationRenderer extends NotificationRenderer {

    @Override
    protected final void setVoiceButtonIntent(RemoteViews views, PendingIntent voiceIntent) {
        // do nothing in sample
    }

    @Override
    protected final boolean isVoiceAvailable(Context context, VoiceEngine voiceEngine, PendingIntent voiceIntent) {
        return voiceEngine.isAvailable(context);
    }

}
