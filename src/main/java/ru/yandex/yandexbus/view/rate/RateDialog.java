/*
 * A DialogFragment that builds an AlertDialog around a five-star RatingBar created in code. The
 * outcome goes to RateAppStats: onRated with the stars for the positive button, onRateLater(false)
 * for the negative button, and onRateLater(true) when the dialog is cancelled.
 */
package ru.yandex.yandexbus.view.rate;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.RatingBar;

import ru.yandex.yandexbus.R;

/**
 * Asks for the app's rating in stars. A rating is kept and opens the app's page in the store;
 * "later" and the back key put the question off (RateApp asks again later).
 */
public class RateDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final RatingBar ratingBar = new RatingBar(getActivity());
        ratingBar.setNumStars(5);
        // A step of 1 keeps ratings whole, so the int cast below loses nothing; a bar left empty
        // gives 0.
        ratingBar.setStepSize(1);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.rate_app_title)
                .setView(ratingBar)
                .setPositiveButton(R.string.rate_app_rate, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Recorded before the store is opened, so a failure to open the store
                        // can't skip it.
                        RateAppStats.onRated((int) ratingBar.getRating());
                        openStorePage();
                    }
                })
                .setNegativeButton(R.string.rate_app_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RateAppStats.onRateLater(false);
                    }
                })
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling reports true, which tells it apart from the later button's false. Button
        // clicks dismiss the dialog without calling onCancel, so each outcome is reported once.
        RateAppStats.onRateLater(true);
    }

    private void openStorePage() {
        // A market: URI for this app's own package.
        final Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException ignored) {
            // No store app on the device: the rating is kept all the same.
        }
    }
}
