/*
 * Opens the music promo link from string resources with a view intent, in place of the base music
 * launch; the link is parsed once, when the task is created.
 */
package ru.yandex.yandexbus.inhouse.account.promo.details;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.external.apps.YMusicLaunchTask;

public class YMusicPromoLaunchTask extends YMusicLaunchTask {

    protected final Uri uri;

    public YMusicPromoLaunchTask(@NonNull final Context context) {
        super(context);
        uri = Uri.parse(context.getString(R.string.music_promo_launch_link));
    }

    @Override
    public void launch() {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

}
