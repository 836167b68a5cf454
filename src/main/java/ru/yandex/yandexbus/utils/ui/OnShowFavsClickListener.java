/*
 * On click, opens FavoriteActivity for the hotspot's stop id, expecting a result back in the given
 * activity.
 */
package ru.yandex.yandexbus.utils.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ru.yandex.yandexbus.activity.FavoriteActivity;
import ru.yandex.yandexbus.model.Hotspot;

public class OnShowFavsClickListener implements View.OnClickListener {

    final Hotspot hotspot;
    final Activity context;

    public OnShowFavsClickListener(Activity context, Hotspot hotspot) {
        this.hotspot = hotspot;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // show favorite menu
        Intent favsIntent = new Intent(context, FavoriteActivity.class);
        // Passes the stop id as the extra named extra.stop_id.
        favsIntent.putExtra("extra.stop_id", hotspot.id);

        // The activity's onActivityResult receives request code 124 for this screen's result.
        context.startActivityForResult(favsIntent, 124);
    }
}
