/*
 * Builds a coach mark: a hint view inflated from a layout, filled with text and button listeners,
 * then wrapped in a popup window. CoachMarkBuilder holds the strings and listeners until build(),
 * which writes them into whichever of the title, description, positive and negative views the
 * layout contains. setLayout must come before build(); the other setters can be called in any
 * order. createPopup wraps the finished view in a wrap-content window.
 */
package ru.yandex.yandexbus.inhouse.common;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.yandex.yandexbus.R;

import static android.view.View.inflate;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static butterknife.ButterKnife.findById;

public class CoachMark {

    public static class CoachMarkBuilder {
        @NonNull
        private final Context context;
        @NonNull
        private final CoachMark coachMark;
        private String title;
        private String description;

        private String positiveText;
        private View.OnClickListener positiveListener;

        private String negativeText;
        private View.OnClickListener negativeListener;

        /**
         * Each builder owns exactly one CoachMark, so calling build() again returns the same
         * instance with its views filled in again.
         */
        public CoachMarkBuilder(@NonNull final Context context) {
            this.context = context;
            coachMark = new CoachMark();
        }

        public CoachMarkBuilder setLayout(@LayoutRes final int layoutRes) {
            // Inflated with no parent, so the root's own layout params are not applied;
            // createPopup sets wrap-content params instead.
            coachMark.coachmarkView = inflate(context, layoutRes, null);
            return this;
        }

        public CoachMarkBuilder setTitleRes(@StringRes final int titleRes) {
            // There is no plain-string title setter, so the title stays null unless this is
            // called, and build() then hides the title view.
            title = context.getResources().getString(titleRes);
            return this;
        }

        public CoachMarkBuilder setDescriptionRes(@StringRes final int descriptionRes) {
            description = context.getResources().getString(descriptionRes);
            return this;
        }

        public CoachMarkBuilder setDescription(String descriptionString) {
            description = descriptionString;
            return this;
        }

        public CoachMarkBuilder setPositiveButton(@StringRes final int text, View.OnClickListener clickListener) {
            positiveText = context.getResources().getString(text);
            positiveListener = clickListener;
            return this;
        }

        public CoachMarkBuilder setNegativeButton(@StringRes final int text, View.OnClickListener clickListener) {
            negativeText = context.getResources().getString(text);
            negativeListener = clickListener;
            return this;
        }

        public CoachMark build() {
            // Without setLayout there are no views to fill, so build() fails early instead of
            // returning an empty mark.
            if (coachMark.coachmarkView == null) {
                throw new IllegalStateException("CoachMark must has view");
            }

            TextView titleView = findById(coachMark.coachmarkView, R.id.title);
            if (titleView != null) {
                if (title == null) {
                    titleView.setVisibility(View.GONE);
                } else {
                    titleView.setText(title);
                }
            }

            TextView descriptionView = findById(coachMark.coachmarkView, R.id.description);
            if (descriptionView != null) {
                // A null description reaches TextView.setText, which shows empty text rather than
                // hiding the view.
                descriptionView.setText(description);
            }

            Button positive = findById(coachMark.coachmarkView, R.id.positive_button);
            if (positive != null) {
                positive.setText(positiveText);
                // The method reference reads positiveListener only at click time, so a listener
                // set after build() still takes effect, although the text is fixed at build time.
                positive.setOnClickListener(this::onPositiveClick);
            }

            Button negative = findById(coachMark.coachmarkView, R.id.negative_button);
            if (negative != null) {
                negative.setText(negativeText);
                negative.setOnClickListener(this::onNegativeClick);
            }

            return coachMark;
        }

        /**
         * If the layout has a positive button, setPositiveButton must have been called, because
         * the listener is invoked without a null check.
         */
        void onPositiveClick(View view) {
            positiveListener.onClick(view);
        }

        void onNegativeClick(View view) {
            negativeListener.onClick(view);
        }
    }

    private View coachmarkView;

    private CoachMark() {

    }

    public View getCoachmarkView() {
        return coachmarkView;
    }

    public PopupWindow createPopup(View parent) {
        PopupWindow coachmarkPopup = new PopupWindow(parent);
        coachmarkPopup.setContentView(coachmarkView);
        coachmarkPopup.setWidth(WRAP_CONTENT);
        coachmarkPopup.setHeight(WRAP_CONTENT);
        coachmarkPopup.setOutsideTouchable(true);
        // A default ColorDrawable is fully transparent, so the window gets a non-null background
        // that draws nothing.
        coachmarkPopup.setBackgroundDrawable(new ColorDrawable());

        // give the content view wrap-content params and measure it before showing
        View contentView = coachmarkPopup.getContentView();
        contentView.setLayoutParams(new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
        // A spec of 0 is UNSPECIFIED with size 0, so the view measures to its natural size and its
        // measured width and height can be read before the popup is placed.
        contentView.measure(0, 0);
        return coachmarkPopup;
    }
}
