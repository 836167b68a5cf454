/*
 * Builds two InfoDialog variants. The favorites hint is returned as an unshown builder anchored at
 * the bottom left. The address error dialog is created and shown at once. In both, the positive
 * button dismisses the dialog; the error dialog then calls the given listener.
 */
package ru.yandex.yandexbus.inhouse.utils.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.view.InfoDialog;

public class DialogUtil {

    public static InfoDialog.Builder buildFavOnlyHintDialog(Context context, int anchorId) {
        InfoDialog.Builder builder = new InfoDialog.Builder(context)
                .setFavoriteHintBottomMargin(anchorId)
                .setTitle(R.string.fav_hint_title)
                .setTitleTextSize(18)
                .setTitleTextColor(context.getResources().getColor(R.color.fav_only_button_hint_title_text_color))
                .setMessage(R.string.fav_hint)
                .setPositiveButton(R.string.acessed_button_text, (dialog, which) -> dialog.dismiss());
        // Layout and gravity are assigned as builder fields after the chained setters; the caller
        // still has to create and show the dialog.
        builder.layoutRes = R.layout.info_dialog_fav_only_hint;
        builder.gravity = Gravity.BOTTOM | Gravity.LEFT;
        return builder;
    }

    public static void showAddressErrorDialog(Activity context, View.OnClickListener onClickListener) {
        InfoDialog.Builder builder = new InfoDialog.Builder(context);

        builder.setMessage(R.string.error_alert_adress)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    // The listener receives a null view, so it must not use its argument.
                    onClickListener.onClick(null);
                });
        builder.create().show();
    }
}
