package ru.yandex.yandexbus.inhouse.external.apps;

import android.content.Context;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.account.promo.App;

/**
 * Plain launch task bound to App.Y_MUSIC.
 */
public class YMusicLaunchTask extends LaunchTask {

    public YMusicLaunchTask(@NonNull final Context context) {
        super(context, App.Y_MUSIC);
    }

}
