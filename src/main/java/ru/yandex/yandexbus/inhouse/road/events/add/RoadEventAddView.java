/*
 * Android view for the add-road-event screen. It binds its widgets with ButterKnife and turns
 * toolbar navigation, send taps and edit-text changes into Rx streams. It also carries out the
 * presenter's display commands. Send taps and typing both fade out a visible error, and a send tap
 * also closes the keyboard. The error label fades in and out by alpha, switching between VISIBLE
 * and GONE at the ends.
 */
package ru.yandex.yandexbus.inhouse.road.events.add;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding.view.RxView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.road.events.ToastInfo;
import ru.yandex.yandexbus.inhouse.utils.helper.KeyboardHelper;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;
import rx.internal.operators.OperatorPublish;

public class RoadEventAddView implements RoadEventAddContract.View {

    /**
     * Published with refCount, so all subscribers share one underlying listener. The toolbar and
     * the send view each keep a single click listener, registered on first subscription and
     * removed after the last unsubscribes.
     */
    private final Observable<Void> navigationClicks;
    private final Observable<Void> sendClicks;
    private Observable<String> textChanges;
    /**
     * Taken from the root view; used for color resources, the toast and hiding the keyboard.
     */
    private Context context;

    @BindView(R.id.road_chats_error)
    TextView roadChatsError;

    @BindView(R.id.road_chats_edit)
    EditText roadChatsEdit;

    @BindView(R.id.road_chats_progress)
    View progressBar;

    @BindView(R.id.road_chats_send_icon)
    ImageView roadChatsSendIcon;

    @BindView(R.id.road_chats_send)
    View roadChatsSend;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public RoadEventAddView(View view) {
        ButterKnife.bind(this, view);
        context = view.getContext();
        // Focuses the text field as soon as the view is built.
        roadChatsEdit.requestFocus();

        navigationClicks = OperatorPublish.create(RxToolbar.navigationClicks(toolbar)).refCount();

        // doOnNext sits before publish, so onSendClicked runs once per tap no matter how many
        // subscribers there are.
        sendClicks = OperatorPublish.create(RxView.clicks(roadChatsSend).doOnNext(this::onSendClicked)).refCount();

        // Not shared: each subscriber gets its own text watcher, and onTextChanged runs once per
        // subscriber for each edit.
        textChanges = RxTextView.textChanges(roadChatsEdit)
                .map(CharSequence::toString)
                .doOnNext(this::onTextChanged);
    }

    private void onSendClicked(Void aVoid) {
        hideError();

        KeyboardHelper.closeKeyboard(roadChatsEdit);
    }

    private void onTextChanged(String text) {
        hideError();
    }

    @Override
    public final Observable<Void> navigationClicks() {
        return navigationClicks;
    }

    @Override
    public final Observable<Void> sendClicks() {
        return sendClicks;
    }

    @Override
    public final Observable<String> textChanges() {
        return textChanges;
    }

    @Override
    public final void showError(String error) {
        // The text is updated even when the label is already showing. Only a label that is not
        // VISIBLE gets faded in, from alpha 0 to 1.
        roadChatsError.setText(error);

        if (roadChatsError.getVisibility() != View.VISIBLE) {
            ViewCompat.animate(roadChatsError)
                    .withStartAction(() -> prepareErrorFadeIn())
                    .alpha(1f)
                    .start();
        }
    }

    @Override
    public final void showProgress() {
        // INVISIBLE keeps the icon's space, so the layout does not shift while the progress view
        // shows. hideProgress restores the icon and removes the progress view with GONE.
        roadChatsSendIcon.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideProgress() {
        roadChatsSendIcon.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void setMessage(String message) {
        roadChatsEdit.setText(message);
    }

    @Override
    public final void setSendEnabled(boolean enabled) {
        // Enabled uses text_gray and disabled uses text_light_gray. Disabling the send view also
        // stops taps on it from producing clicks while the text is empty.
        int color = context.getResources().getColor(enabled ? R.color.text_gray : R.color.text_light_gray);
        roadChatsSendIcon.setColorFilter(color);
        roadChatsSend.setEnabled(enabled);
    }

    @Override
    public final void showSuccessToast() {
        new ToastInfo.Builder(context)
                .setIconRes(R.drawable.road_alert_card_approve)
                .setTextRes(R.string.road_event_add_text_complete)
                .show();
    }

    @Override
    public final void hideKeyboard() {
        // Hides through the context, whereas showKeyboard targets the edit field directly.
        KeyboardHelper.hideKeyboard(context);
    }

    @Override
    public final void showKeyboard() {
        KeyboardHelper.showKeyboard(roadChatsEdit);
    }

    private void prepareErrorFadeIn() {
        // Runs when the fade-in starts: the label must be VISIBLE to be drawn, but it begins fully
        // transparent.
        roadChatsError.setVisibility(View.VISIBLE);
        roadChatsError.setAlpha(0f);
    }

    private void hideError() {
        // Only a visible label is faded, so edits made while no error is shown start no animation.
        if (roadChatsError.getVisibility() == View.VISIBLE) {
            ViewPropertyAnimatorCompat animator = ViewCompat
                    .animate(roadChatsError)
                    .withStartAction(() -> showErrorImmediately());
            // hide the error view once the fade-out has finished
            animator.withEndAction(() -> hideErrorView());
            animator.alpha(0f).start();
        }
    }

    private void showErrorImmediately() {
        // Pins alpha at 1 when the fade-out begins, so the fade always runs from fully opaque down
        // to 0.
        roadChatsError.setVisibility(View.VISIBLE);
        roadChatsError.setAlpha(1f);
    }

    private void hideErrorView() {
        // Uses GONE rather than INVISIBLE, which frees the label's layout space. It also makes
        // showError's visibility check treat the label as hidden.
        roadChatsError.setVisibility(View.GONE);
    }
}
