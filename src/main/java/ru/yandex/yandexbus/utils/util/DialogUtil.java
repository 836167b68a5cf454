/*
 * Builds and shows the app's InfoDialogs for a given activity. The two error dialogs share one
 * private builder path whose OK button dismisses and then calls back. The favourites hint and the
 * login prompt each set up their own buttons, and the hint also sets its own layout and gravity.
 * Every method creates the dialog and shows it in the same call.
 */
package ru.yandex.yandexbus.utils.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.view.InfoDialog;
import ru.yandex.yandexbus.utils.AuthorizationManager;

/**
 * The app's small dialogs, each shown at once.
 */
public class DialogUtil {

    /**
     * The listener runs after the OK button has closed the dialog; it gets no view.
     */
    public static void showAddressRouteErrorDialog(Activity activity, View.OnClickListener onClickListener) {
        showErrorDialog(activity, R.string.error_alert_adress, onClickListener);
    }

    public static void showRouteUnreachableErrorDialog(Activity activity, View.OnClickListener onClickListener) {
        showErrorDialog(activity, R.string.eta_route_variants_empty_result_no_routes_at_all, onClickListener);
    }

    /**
     * Shared by both error dialogs. onClickListener must not be null, since the OK handler calls
     * it unconditionally.
     */
    private static void showErrorDialog(Activity activity, int messageRes, final View.OnClickListener onClickListener) {
        new InfoDialog.Builder(activity)
                .setMessage(messageRes)
                .setPositiveButtonBold(true)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissed before the callback runs, so the listener always sees the
                        // dialog already closed.
                        dialog.dismiss();
                        onClickListener.onClick(null);
                    }
                })
                .create()
                .show();
    }

    /**
     * Points at the favourites-only button from below: bottomMargin is the distance from the
     * button's bottom edge to the bottom of the screen. Touches outside go on to the map.
     */
    public static void showFavoritesOnlyHintDialog(Activity activity, int bottomMargin) {
        // Kept in a local because layoutRes and gravity are plain fields assigned directly rather
        // than chained setters. The only button just dismisses.
        final InfoDialog.Builder builder = new InfoDialog.Builder(activity)
                .setTitle(R.string.fav_hint_title)
                .setMessage(R.string.fav_hint)
                .setPositiveButton(R.string.acessed_button_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setFavoriteHintBottomMargin(bottomMargin)
                .setNotTouchModal(true);
        // Both fields are set before create(), so the dialog is built with the hint layout and
        // this gravity instead of the builder's defaults.
        builder.layoutRes = R.layout.info_dialog_fav_only_hint;
        // Anchors the dialog to the window's bottom left, so bottomMargin counts up from the
        // screen's bottom edge.
        builder.gravity = Gravity.BOTTOM | Gravity.LEFT;
        builder.create().show();
    }

    /**
     * Offers the login screen to a user who is not logged in.
     */
    public static void showNeedAuthDialog(final Activity activity) {
        // Two buttons: the positive one dismisses and starts the login screen, and the negative
        // one only dismisses. No callback reports the choice back to the caller.
        new InfoDialog.Builder(activity)
                .setTitle(R.string.authorization)
                .setTitleTypeface(Typeface.BOLD)
                .setMessage(R.string.authorization_alert)
                .setPositiveButtonBold(true)
                .setPositiveButton(R.string.login_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Started from the same activity that showed the dialog, after the dialog
                        // is gone.
                        AuthorizationManager.startAuthActivity(activity);
                    }
                })
                .setNegativeButton(R.string.no_thanks_button_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }
}
