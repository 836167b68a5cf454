/*
 * Builder of a plain Dialog made in code: the setters store values, and show assembles a vertical
 * layout, wires the buttons and the cancel path, then displays the dialog. Text resources are
 * resolved as soon as a setter is called. The two listeners are read from the builder only when a
 * button is pressed, so setting them after show still takes effect.
 */
package ru.yandex.yandexbus.inhouse.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.yandex.yandexbus.R;

/**
 * The dialog that offers to sign in: an image, a title, a text and two buttons, "sign in"
 * (positive, or auth) and "not now" (negative, or exit). Each button runs its listener once and
 * closes the dialog; a cancel (back key, touch outside) counts as "not now". The no-argument
 * setters fill the general sign-in offer.
 */
public class CommonAuthDialog {

    public static class Builder {

        /**
         * Used to resolve strings and sizes and to create every view.
         */
        private final Context context;
        /**
         * Zero means no image row.
         */
        private int imageId;
        private CharSequence title;
        private CharSequence text;
        private View.OnClickListener positiveListener;
        private View.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setImage(int drawableId) {
            imageId = drawableId;
            return this;
        }

        public Builder setIcon() {
            return setImage(R.drawable.pic_fav_routes);
        }

        public Builder setTitle(int id) {
            title = context.getString(id);
            return this;
        }

        public Builder setTitle() {
            return setTitle(R.string.authorization);
        }

        public Builder setText(int id) {
            text = context.getString(id);
            return this;
        }

        /**
         * setMessage, setAuthListener and setExitListener are aliases of setText,
         * setPositiveListener and setNegativeListener.
         */
        public Builder setMessage(int id) {
            return setText(id);
        }

        public Builder setDescription() {
            return setText(R.string.authorization_alert);
        }

        public Builder setPositiveListener(View.OnClickListener listener) {
            positiveListener = listener;
            return this;
        }

        public Builder setAuthListener(View.OnClickListener listener) {
            return setPositiveListener(listener);
        }

        public Builder setNegativeListener(View.OnClickListener listener) {
            negativeListener = listener;
            return this;
        }

        public Builder setExitListener(View.OnClickListener listener) {
            return setNegativeListener(listener);
        }

        public Dialog show() {
            Dialog dialog = new Dialog(context);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER_HORIZONTAL);
            // 16 dp converted to whole pixels, used on all four sides.
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            content.setPadding(padding, padding, padding, padding);
            if (imageId != 0) {
                ImageView image = new ImageView(context);
                image.setImageResource(imageId);
                content.addView(image);
            }
            // A title or text that was never set is null and gets no row.
            addText(content, title);
            addText(content, text);
            Button positive = new Button(context);
            positive.setText(R.string.login_button);
            Button negative = new Button(context);
            negative.setText(R.string.not_now);
            content.addView(positive);
            // The order on screen is image, title, text, the sign-in button, then the not-now
            // button.
            content.addView(negative);

            // The cancel listener is dropped before a button closes the dialog, so that only the
            // button's own listener runs.
            positive.setOnClickListener(v -> {
                dialog.setOnCancelListener(null);
                dialog.dismiss();
                // With no positive listener set, the button only closes the dialog.
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }
            });
            // The negative button cancels rather than dismisses, so it takes the same path as the
            // back key and an outside touch.
            negative.setOnClickListener(v -> dialog.cancel());
            dialog.setOnCancelListener(d -> {
                if (negativeListener != null) {
                    // The negative button is passed as the clicked view even when the cancel came
                    // from the back key or an outside touch.
                    negativeListener.onClick(negative);
                }
            });
            dialog.setContentView(content);
            // An outside touch cancels the dialog and so reaches the negative listener.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            return dialog;
        }

        private void addText(LinearLayout content, CharSequence value) {
            if (value != null) {
                TextView view = new TextView(context);
                view.setText(value);
                view.setGravity(Gravity.CENTER);
                content.addView(view);
            }
        }
    }
}
