/*
 * Lets callers start a music launch from only a Context; all launch behaviour comes from
 * LaunchTask.
 */
package ru.yandex.yandexbus.inhouse.external.apps;

import android.content.Context;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.account.promo.PromoApp;

/**
 * Plain launch task bound to PromoApp.Y_MUSIC.
 */
public class YMusicLaunchTask extends LaunchTask {

    public YMusicLaunchTask(@NonNull final Context context) {
        super(context, PromoApp.Y_MUSIC);
    }

}
