/*
 * Opens the favorites screen for one hotspot on click, passing the hotspot id under the
 * "extra.stop_id" key.
 */
package ru.yandex.yandexbus.inhouse.utils.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ru.yandex.yandexbus.activity.FavoriteActivity;
import ru.yandex.yandexbus.inhouse.model.Hotspot;

public class OnShowFavsClickListener implements View.OnClickListener {
	final Hotspot hotspot;
	final Activity context;

	public OnShowFavsClickListener(Activity context, Hotspot hotspot) {
		this.hotspot = hotspot;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(context, FavoriteActivity.class);
		intent.putExtra("extra.stop_id", hotspot.id);
		// Started for a result with request code 124, so the answer arrives in this activity's
		// onActivityResult.
		context.startActivityForResult(intent, 124);
	}
}
