/*
 * One intro page that inflates the step layout with its image, title and description. It also
 * holds references to controls owned by the activity: the three buttons, the page selector and the
 * pager. applyAppearance copies a step's Appearance onto both the page's own views and those
 * shared controls, so for the shared controls the last call wins. Appearance is a chained builder
 * whose defaults hide the buttons, allow swiping in every direction and show the selector.
 */
package ru.yandex.yandexbus.inhouse.intro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.view.BookmarkableSelectorView;
import ru.yandex.yandexbus.inhouse.view.SwipeRestrictedViewPager;

/**
 * The lint suppression is needed because the only constructor takes the extra control references.
 * This view therefore cannot be inflated from XML and is built in code by
 * IntroActivity.createStepLayout.
 */
@SuppressLint("ViewConstructor")
public class IntroStepLayout extends RelativeLayout {

    @BindView(R.id.pic_intro)
    ImageView image;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.description)
    TextView description;

    /**
     * These fields point at the activity's single instances, not at views inside this layout.
     */
    private SwipeRestrictedViewPager viewPager;
    private BookmarkableSelectorView selector;
    private TextView okButton;
    private TextView cancelButton;
    private TextView authButton;

    public IntroStepLayout(Context context,
                           TextView okButton,
                           TextView cancelButton,
                           TextView authenticationButton,
                           BookmarkableSelectorView selector,
                           SwipeRestrictedViewPager viewPager) {
        super(context);
        this.okButton = okButton;
        this.cancelButton = cancelButton;
        this.authButton = authenticationButton;
        this.selector = selector;
        this.viewPager = viewPager;
        // Attaching to this view makes it the parent of the inflated content. Binding must follow
        // inflation so the three bound views exist.
        LayoutInflater.from(context).inflate(R.layout.layout_step_intro, this, true);
        ButterKnife.bind(this);
    }

    public void applyAppearance(@NonNull Appearance appearance, boolean selectorIsAlwaysGone) {
        image.setImageResource(appearance.headerImageRes);
        title.setText(appearance.title);
        description.setText(appearance.description);
        // Makes links in the description text clickable instead of inert.
        description.setMovementMethod(LinkMovementMethod.getInstance());

        // An unset background resource stays 0, and 0 removes the button's background.
        okButton.setBackgroundResource(appearance.okButtonBackground);
        okButton.setText(appearance.okButtonText);
        okButton.setVisibility(appearance.okButtonVisibility);

        cancelButton.setBackgroundResource(appearance.cancelButtonBackground);
        cancelButton.setText(appearance.cancelButtonText);
        cancelButton.setVisibility(appearance.cancelButtonVisibility);

        authButton.setBackgroundResource(appearance.authButtonBackground);
        authButton.setText(appearance.authButtonText);
        authButton.setVisibility(appearance.authButtonVisibility);

        // Limits which way the user can swipe away from this step.
        viewPager.setAllowedSwipeDirection(appearance.swipeDirection);

        // A single-step intro hides the selector whatever the step asks for.
        if (selectorIsAlwaysGone) {
            selector.setVisibility(GONE);
        } else {
            selector.setVisibility(appearance.selectorVisibility);
        }
    }

    /**
     * applyAppearance reads these fields directly; resource ids that are never set stay 0.
     */
    public static class Appearance {

        @DrawableRes
        private int headerImageRes;
        private CharSequence title;
        private CharSequence description;

        @DrawableRes
        private int okButtonBackground;
        private CharSequence okButtonText;
        private int okButtonVisibility;

        @DrawableRes
        private int cancelButtonBackground;
        private CharSequence cancelButtonText;
        private int cancelButtonVisibility;

        @DrawableRes
        private int authButtonBackground;
        private CharSequence authButtonText;
        private int authButtonVisibility;

        @NonNull
        private SwipeRestrictedViewPager.SwipeDirection swipeDirection;

        private int selectorVisibility;

        /**
         * A step must opt in to show the OK button, while swiping and the selector default to the
         * least restrictive setting.
         */
        public Appearance() {
            okButtonVisibility = GONE;
            cancelButtonVisibility = GONE;
            authButtonVisibility = GONE;
            swipeDirection = SwipeRestrictedViewPager.SwipeDirection.ALL;
            selectorVisibility = VISIBLE;
        }

        /**
         * Each setter returns this so a step can chain them into one expression.
         */
        public Appearance setHeaderImageRes(int headerImageResource) {
            this.headerImageRes = headerImageResource;
            return this;
        }

        public Appearance setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Appearance setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        public Appearance setOkButtonText(CharSequence nextButtonText) {
            this.okButtonText = nextButtonText;
            return this;
        }

        /**
         * Takes a View visibility constant such as VISIBLE or GONE.
         */
        public Appearance setOkButtonVisibility(int nextButtonVisibility) {
            this.okButtonVisibility = nextButtonVisibility;
            return this;
        }

        public Appearance setOkButtonBackground(int nextBackgroundResource) {
            this.okButtonBackground = nextBackgroundResource;
            return this;
        }

        public Appearance setSwipeDirection(@NonNull SwipeRestrictedViewPager.SwipeDirection swipeDirection) {
            this.swipeDirection = swipeDirection;
            return this;
        }

        public Appearance setSelectorVisibility(int bottomSelectorVisibility) {
            this.selectorVisibility = bottomSelectorVisibility;
            return this;
        }
    }
}
