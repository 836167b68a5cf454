/*
 * Click handler that opens the add-favorite screen for a hotspot when a login token is present,
 * and shows the sign-in dialog otherwise.
 */
package ru.yandex.yandexbus.utils.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ru.yandex.yandexbus.activity.AddFavHotspotActivity;
import ru.yandex.yandexbus.model.Hotspot;
import ru.yandex.yandexbus.utils.AuthorizationManager;
import ru.yandex.yandexbus.utils.util.DialogUtil;

public class OnAddToFavsClickListener implements View.OnClickListener{

    final Hotspot hotspot;
    final Activity context;

    public OnAddToFavsClickListener(Activity context, Hotspot hotspot) {
        this.hotspot = hotspot;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The token is read at click time, so a login that happens after the listener is created
        // still counts.
        if(AuthorizationManager.getToken() != null){
            Intent favIntent = new Intent(context, AddFavHotspotActivity.class);

            favIntent.putExtra("extra.hotspot", hotspot);

            context.startActivity(favIntent);

        }else{
            DialogUtil.showNeedAuthDialog(context);
        }

    }
}
