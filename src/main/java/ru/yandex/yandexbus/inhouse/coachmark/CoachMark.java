/*
 * Inflates a layout into a popup hint, fills in its optional title, description and two buttons,
 * and then wraps it in a PopupWindow. CoachMarkBuilder owns the one CoachMark it creates.
 * setLayout must run before build. The other setters only store values, which build copies into
 * views found by id. createPopupWindow is called on the built result. Layouts may leave out any of
 * the four ids, and missing views are skipped.
 */
package ru.yandex.yandexbus.inhouse.coachmark;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;

public class CoachMark {

    /**
     * Set only by CoachMarkBuilder.setLayout. build refuses to return while it is null, and
     * createPopupWindow puts this same view into each popup it creates.
     */
    private View contentView;

    private CoachMark() {
    }

    /**
     * The view passed in only seeds the constructor. setContentView then replaces it with
     * contentView, so the popup shows the builder's layout.
     */
    public PopupWindow createPopupWindow(View view) {
        PopupWindow coachmarkPopup = new PopupWindow(view);
        coachmarkPopup.setContentView(contentView);
        coachmarkPopup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        coachmarkPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        coachmarkPopup.setOutsideTouchable(true);
        // The transparent background goes with setOutsideTouchable, because on older platform
        // versions PopupWindow handles outside touches only when a background is set.
        coachmarkPopup.setBackgroundDrawable(new ColorDrawable());
        View popupContent = coachmarkPopup.getContentView();
        popupContent.setLayoutParams(new RelativeLayout.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT));
        // A zero MeasureSpec is UNSPECIFIED with size 0. The content is therefore measured at its
        // wanted size, and its measured width and height can be read before the popup is shown.
        popupContent.measure(0, 0);

        return coachmarkPopup;
    }


    public static class CoachMarkBuilder {
        @NonNull
        private final Context context;
        @NonNull
        private final CoachMark coachMark;
        private String titleText;
        private String descriptionText;
        private String positiveText;
        private String negativeText;
        OnClickListener positiveListener;
        OnClickListener negativeListener;

        public CoachMarkBuilder(@NonNull Context context) {
            this.context = context;
            // There is one CoachMark per builder, and each build call fills and returns this same
            // instance.
            this.coachMark = new CoachMark();
        }

        public CoachMarkBuilder setLayout(@LayoutRes int layoutId) {
            coachMark.contentView = View.inflate(context, layoutId, null);
            return this;
        }

        public CoachMarkBuilder setTitle(@StringRes int title) {
            titleText = context.getResources().getString(title);
            return this;
        }

        public CoachMarkBuilder setDescription(String description) {
            this.descriptionText = description;
            return this;
        }

        public CoachMarkBuilder setPositiveButton(@StringRes int text, OnClickListener listener) {
            positiveText = context.getResources().getString(text);
            positiveListener = listener;
            return this;
        }

        public CoachMarkBuilder setNegativeButton(@StringRes int text, OnClickListener listener) {
            negativeText = context.getResources().getString(text);
            negativeListener = listener;
            return this;
        }


        public CoachMark build() {

            // The setters can run in any order, but this check makes setLayout mandatory before
            // build.
            if (coachMark.contentView == null) {
                throw new IllegalStateException("CoachMark must has view");
            }

            TextView titleTextView = ButterKnife.findById(coachMark.contentView, R.id.title);
            if (titleTextView != null) {
                // A missing title hides its view, while a missing description is set as null text
                // instead.
                if (titleText == null) {
                    titleTextView.setVisibility(View.GONE);
                } else {
                    titleTextView.setText(titleText);
                }
            }

            TextView descriptionTextView = ButterKnife.findById(coachMark.contentView, R.id.description);
            if (descriptionTextView != null) {
                descriptionTextView.setText(descriptionText);
            }

            Button positiveButton = ButterKnife.findById(coachMark.contentView, R.id.positive_button);
            if (positiveButton != null) {
                positiveButton.setText(positiveText);
                // The lambda reads positiveListener when the button is clicked, not when it is
                // built, so whichever listener is stored at click time is the one called.
                positiveButton.setOnClickListener(view -> positiveListener.onClick(view));
            }

            Button negativeButton = ButterKnife.findById(coachMark.contentView, R.id.negative_button);
            if (negativeButton != null) {
                negativeButton.setText(negativeText);
                negativeButton.setOnClickListener(view -> negativeListener.onClick(view));
            }

            return coachMark;
        }
    }


}
