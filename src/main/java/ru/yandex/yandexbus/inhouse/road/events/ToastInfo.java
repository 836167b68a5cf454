/*
 * Shows a short message in a cancelable Dialog. The Builder collects text and an optional icon
 * from resource ids, and show inflates a layout, binds its views into the builder and fills them.
 * A one-shot timer dismisses the dialog, and dismissing the dialog or detaching its view cancels
 * that timer, so whichever happens first ends both.
 */
package ru.yandex.yandexbus.inhouse.road.events;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import kotlin.Unit;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.utils.OneShotDelayTimer;
import ru.yandex.yandexbus.inhouse.utils.util.Preconditions;

public final class ToastInfo {

    public static class Builder {
        private final Context context;
        private Drawable icon;
        @BindView(R.id.toast_info_image)
        ImageView toastInfoImage;
        @BindView(R.id.toast_info_text)
        TextView toastInfoText;
        private String text;

        public Builder(Context context) {
            this.context = context;
        }

        public final Builder setIconRes(int res) {
            // Without a call to this method, icon stays null and show hides the image view.
            this.icon = this.context.getResources().getDrawable(res);
            return this;
        }

        public final Builder setTextRes(int res) {
            this.text = this.context.getString(res);
            return this;
        }

        public final void show() {
            View view = View.inflate(this.context, R.layout.toast_info, null);
            // Each show inflates a new view and binds it again, so the bound fields point at the
            // latest toast's views.
            ButterKnife.bind(this, view);
            this.toastInfoText.setText(this.text);
            if (this.icon != null) {
                this.toastInfoImage.setImageDrawable(this.icon);
                this.toastInfoImage.setVisibility(View.VISIBLE);
            } else {
                this.toastInfoImage.setVisibility(View.GONE);
            }

            final Dialog dialog = new Dialog(this.context);
            dialog.setContentView(view);
            dialog.setCancelable(true);

            // Auto-dismiss timer with the timer's default delay.
            final OneShotDelayTimer timer = new OneShotDelayTimer(() -> dismissDialog(dialog));

            dialog.setOnDismissListener(di -> timer.cancel());

            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Removing the listener first means a later detach cannot trigger it again.
                    // Dismissing here covers a window that is torn down while the dialog is still
                    // showing.
                    view.removeOnAttachStateChangeListener(this);
                    timer.cancel();
                    Builder.dismissIfShowing(dialog);
                }
            });

            Window window = Preconditions.checkNotNull(dialog.getWindow());
            window.setBackgroundDrawableResource(R.drawable.background_toast);

            timer.schedule();

            dialog.show();
        }

        /**
         * Returns Unit.INSTANCE so it fits the Kotlin-style callback passed to the timer.
         */
        private Unit dismissDialog(Dialog dialog) {
            dismissIfShowing(dialog);
            return Unit.INSTANCE;
        }

        private static void dismissIfShowing(Dialog dialog) {
            // Both the timer and the detach listener end up here, so the check skips a dialog that
            // is already closed.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
