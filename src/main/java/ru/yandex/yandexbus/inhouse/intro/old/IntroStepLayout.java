/*
 * A single intro page. It inflates the step layout (title, description, header image) into itself
 * and also holds references to the activity's shared OK, close and auth buttons, the page selector
 * and the pager. applyAppearance copies an Appearance's values onto both its own views and those
 * shared controls, including the pager's allowed swipe direction. Appearance is a builder-style
 * holder whose setters return itself for chaining; its buttons default to GONE, the swipe
 * direction to ALL and the selector to VISIBLE.
 */
package ru.yandex.yandexbus.inhouse.intro.old;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.view.BookmarkableSelectorView;
import ru.yandex.yandexbus.inhouse.view.SwipeRestrictedViewPager;

/**
 * Lint's ViewConstructor warning is suppressed because the only constructor takes more than a
 * Context, so this view can't be inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class IntroStepLayout extends RelativeLayout {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.pic_intro)
    ImageView image;

    private TextView okButton;
    private TextView cancelButton;
    private TextView authButton;
    private BookmarkableSelectorView selector;
    private SwipeRestrictedViewPager pager;

    public IntroStepLayout(Context context,
                           TextView next,
                           TextView close,
                           TextView auth,
                           BookmarkableSelectorView selector,
                           SwipeRestrictedViewPager pager
    ) {
        super(context);
        okButton = next;
        cancelButton = close;
        authButton = auth;
        this.selector = selector;
        this.pager = pager;
        // Inflating with attachToRoot set to true puts the layout's children inside this view;
        // bind must come after it so that title, description and image can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_step_intro, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Apply {@link Appearance} to this layout, so it shows the step.
     * @param appearance Appearance with data for this step.
     * @param selectorIsAlwaysGone Hide the selector regardless of the appearance.
     */
    public void applyAppearance(@NonNull Appearance appearance, boolean selectorIsAlwaysGone) {
        image.setImageResource(appearance.headerImageResource);

        title.setText(appearance.title);
        description.setText(appearance.description);
        // LinkMovementMethod makes links in the description text clickable.
        description.setMovementMethod(LinkMovementMethod.getInstance());

        // These buttons are shared by all pages, so the last page that applied its appearance
        // decides how they look.
        okButton.setBackgroundResource(appearance.nextBackgroundResource);
        okButton.setText(appearance.nextButtonText);
        okButton.setVisibility(appearance.nextButtonVisibility);

        cancelButton.setBackgroundResource(appearance.backButtonBackgroundResource);
        cancelButton.setText(appearance.backButtonText);
        cancelButton.setVisibility(appearance.backButtonVisibility);

        authButton.setBackgroundResource(appearance.authButtonBackgroundResource);
        authButton.setText(appearance.authButtonText);
        authButton.setVisibility(appearance.authButtonVisibility);

        // Each step sets which swipe directions the shared pager allows while it is shown.
        pager.setAllowedSwipeDirection(appearance.swipeDirection);

        // Unless forced hidden, the selector's visibility comes from the Appearance.
        if (selectorIsAlwaysGone) {
            selector.setVisibility(GONE);
        } else {
            selector.setVisibility(appearance.bottomSelectorVisibility);
        }
    }

    /**
     * Data class to hold settings for {@link IntroStepLayout}.
     */
    public static class Appearance {
        @DrawableRes
        private int headerImageResource;

        private CharSequence title;
        private CharSequence description;

        @DrawableRes
        private int nextBackgroundResource;
        private CharSequence nextButtonText;
        /**
         * Buttons start GONE, so a step shows a button only by setting its visibility.
         */
        private int nextButtonVisibility = View.GONE;

        @DrawableRes
        private int backButtonBackgroundResource;
        private CharSequence backButtonText;
        private int backButtonVisibility = View.GONE;

        @DrawableRes
        private int authButtonBackgroundResource;
        private CharSequence authButtonText;
        private int authButtonVisibility = View.GONE;

        @NonNull
        private SwipeRestrictedViewPager.SwipeDirection swipeDirection
                = SwipeRestrictedViewPager.SwipeDirection.ALL;
        /**
         * The selector is VISIBLE unless a step changes it or applyAppearance forces it hidden.
         */
        private int bottomSelectorVisibility = View.VISIBLE;

        public Appearance() {
        }

        /**
         * Each setter returns this, so a step can build an Appearance in one chained expression.
         */
        public Appearance setHeaderImageResource(int headerImageResource) {
            this.headerImageResource = headerImageResource;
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

        public Appearance setNextButtonText(CharSequence nextButtonText) {
            this.nextButtonText = nextButtonText;
            return this;
        }

        /**
         * Takes a View visibility constant such as View.VISIBLE or View.GONE, which is passed
         * straight to setVisibility.
         */
        public Appearance setNextButtonVisibility(int nextButtonVisibility) {
            this.nextButtonVisibility = nextButtonVisibility;
            return this;
        }

        public Appearance setNextBackgroundResource(int nextBackgroundResource) {
            this.nextBackgroundResource = nextBackgroundResource;
            return this;
        }

        public Appearance setSwipeDirection(@NonNull SwipeRestrictedViewPager.SwipeDirection swipeDirection) {
            this.swipeDirection = swipeDirection;
            return this;
        }

        public Appearance setBottomSelectorVisibility(int bottomSelectorVisibility) {
            this.bottomSelectorVisibility = bottomSelectorVisibility;
            return this;
        }

    }
}
