package ru.yandex.yandexbus.inhouse.view.mapcontrols.favorites;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Optional;
import com.jakewharton.rxbinding.view.RxView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.view.InfoDialog;
import ru.yandex.yandexbus.inhouse.view.messagebar.MessageBar;

import rx.Observable;

/**
 * Wraps the favourites-only toggle and its hint dialog and message bar.
 */
public class FavoritesControlsViewImpl implements FavoritesControlsView {
    @BindView(R.id.favorites_only_button)
    View favoriteToggle;

    private final Context context;

    private final ViewGroup messageContainer;

    private MessageBar messageBar;

    /**
     * Returns null when the parent layout has no favourites button, so callers must handle a
     * missing view.
     */
    public static FavoritesControlsView create(View parentView, ViewGroup messageContainer) {
        View contentView = parentView.findViewById(R.id.favorites_only_button);
        return contentView != null ? new FavoritesControlsViewImpl(parentView, messageContainer) : null;
    }

    private final Observable<Void> favoriteClicksObservable;

    private FavoritesControlsViewImpl(View parentView, ViewGroup messageContainer) {
        // Binding must run before the RxView call below, which reads favoriteToggle.
        ButterKnife.bind(this, parentView);
        this.messageContainer = messageContainer;
        context = parentView.getContext();
        // Built once and cached so every subscriber shares the same click source.
        favoriteClicksObservable = RxView.clicks(favoriteToggle);
    }

    @Override
    public void setSelected(boolean selected) {
        favoriteToggle.setSelected(selected);
    }

    /**
     * Holds the hint dialog only while it is showing; the dismiss listener clears it.
     */
    private Optional<Dialog> hintDialog = Optional.empty();

    @Override
    public void showHint() {
        // A hint is already showing, so a second dialog is not stacked on top.
        if (hintDialog.c()) {
            return;
        }
        InfoDialog.Builder builder = new InfoDialog.Builder(context);
        builder.layoutRes = R.layout.info_dialog_fav_only_hint;
        builder.gravity = Gravity.TOP | Gravity.LEFT;
        InfoDialog.Builder buttonBuilder = builder.setPositiveButton(R.string.acessed_button_text,
                                   (d, i) -> dismissDialog(d, i));
        // Clears hintDialog on any dismissal, including the button, so the hint can be shown again
        // later.
        buttonBuilder.dismissListener = d -> onHintDismissed(d);
        Dialog dialog = buttonBuilder.create();
        dialog.show();
        hintDialog = Optional.of(dialog);
    }

    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private void onHintDismissed(DialogInterface d) {
        hintDialog = Optional.empty();
    }

    @Override
    public void setMessageVisible(boolean visible) {
        if (visible) {
            // A new bar is built on every call; the earlier one is not dismissed first and its
            // reference is lost.
            messageBar = new MessageBar(messageContainer);
            messageBar.setText(context.getString(R.string.hint_layer_favorites));
            messageBar.setDuration(MessageBar.Duration.SHORT);
            messageBar.setLevel(MessageBar.Level.INFO);
            messageBar.show();
        } else {
            // Null check lets hiding run even when nothing was shown.
            if (messageBar != null) {
                messageBar.dismiss();
                messageBar = null;
            }
        }
    }

    @Override
    public Observable<Void> favoriteClicks() {
        return favoriteClicksObservable;
    }

    @Override
    public void setVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden toggle takes no layout space.
        favoriteToggle.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isVisible() {
        // INVISIBLE also counts as not visible here.
        return favoriteToggle.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setAlpha(float alpha) {
        favoriteToggle.setAlpha(alpha);
    }

    @Override
    public float getAlpha() {
        return favoriteToggle.getAlpha();
    }
}
