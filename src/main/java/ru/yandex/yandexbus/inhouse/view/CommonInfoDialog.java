/*
 * Builds and shows a simple cancelable dialog with a title, a description and two answer buttons,
 * with all texts read from string resources. The setters only store values. show inflates the
 * layout, binds the views into this builder through ButterKnife and creates the Dialog, so every
 * setter must run before show. A positive click calls the positive listener and hides the dialog.
 * A negative click, a back press or a touch outside all cancel the dialog, which ends in
 * onDialogCancel calling the negative listener.
 */
package ru.yandex.yandexbus.inhouse.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Optional;

import ru.yandex.yandexbus.R;

public class CommonInfoDialog {

    public static class Builder {

        @BindView(R.id.common_title)
        TextView commonTitle;

        @BindView(R.id.common_desc)
        TextView commonDesc;

        public String description;

        @BindView(R.id.common_positive_answer)
        Button commonPositiveAnswer;

        @BindView(R.id.common_negative_answer)
        Button commonNegativeAnswer;

        /**
         * Empty until a setter supplies a listener. Passing null resets it to empty, so the
         * matching button then only hides the dialog.
         */
        Optional<View.OnClickListener> positiveListener;
        Optional<View.OnClickListener> negativeListener;

        public Context context;

        private String title;

        private String positiveText;

        private String negativeText;

        private Dialog dialog;


        public Builder(Context context) {

            this.context = context;
            positiveListener = Optional.empty();
            negativeListener = Optional.empty();
        }

        public final Builder setTitle(int id) {

            title = context.getString(id);
            return this;
        }

        public final Builder setDescription(int id) {

            description = context.getString(id);
            return this;
        }

        public final Builder setPositiveText(int id) {

            positiveText = context.getString(id);
            return this;
        }

        public final Builder setNegativeText(int id) {

            negativeText = context.getString(id);
            return this;
        }

        public final Builder setPositiveListener(View.OnClickListener listener) {

            this.positiveListener = Optional.ofNullable(listener);
            return this;
        }

        public final Builder setNegativeListener(View.OnClickListener listener) {

            this.negativeListener = Optional.ofNullable(listener);
            return this;
        }

        public final void show() {

            View commonInfoView = View.inflate(context, R.layout.common_info_dialog, null);
            ButterKnife.bind(this, commonInfoView);

            commonTitle.setText(title);
            commonDesc.setText(description);

            // A null text leaves the label that the layout defines.
            if (positiveText != null) {
                commonPositiveAnswer.setText(positiveText);
            }

            if (negativeText != null) {
                commonNegativeAnswer.setText(negativeText);
            }

            dialog = new Dialog(context);
            dialog.setContentView(commonInfoView);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            dialog.setOnCancelListener(this::onDialogCancel);

            dialog.show();
        }

        /**
         * Reached from cancelButton and from any other cancel. The negative listener always gets
         * the negative button as its view, not whatever caused the cancel. The dialog is hidden
         * rather than dismissed.
         */
        private void onDialogCancel(DialogInterface dialog) {
            negativeListener.ifPresent(this::performNegativeClick);
            this.dialog.hide();
        }

        private void performNegativeClick(View.OnClickListener listener) {
            listener.onClick(commonNegativeAnswer);
        }

        @OnClick(R.id.common_positive_answer)
        void enterButton(View v) {
            // Valid only after show, since dialog is created there.
            positiveListener.ifPresent(listener -> dispatchClick(v, listener));
            dialog.hide();
        }

        private static void dispatchClick(View view, View.OnClickListener listener) {

            listener.onClick(view);
        }

        @OnClick(R.id.common_negative_answer)
        void cancelButton(View v) {

            dialog.cancel();
        }
    }
}
