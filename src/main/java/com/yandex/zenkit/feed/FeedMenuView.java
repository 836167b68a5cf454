/*
 * Shows the feed menu as an overlay with a header, a card of menu rows and a fading background.
 * Rows for each name in Feed.menuItemNames and four fixed sub-rows are inflated once. Their
 * content and visibility are refreshed from the controller's Feed.Menu each time the view is
 * attached. Attaching reads the menu, posts the refresh, tells the controller the menu opened and
 * plays the show animation. Detaching cancels a pending refresh, unbinds tags and image listeners,
 * and reports the close. setFeedView must be called before attach, because attach, detach and
 * every listener use feedView without a null check.
 */
package com.yandex.zenkit.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.common.loaders.images.AsyncImage;
import com.yandex.common.util.Logger;
import com.yandex.zenkit.R;
import com.yandex.zenkit.auth.IZenAuth;
import com.yandex.zenkit.auth.ZenAuth;
import com.yandex.zenkit.config.ZenConfigFacade;

import java.util.HashMap;

public class FeedMenuView extends FrameLayout {

    private static final Logger logger = FeedController.log;

    /**
     * Overshoot with tension 1 makes the card grow slightly past full size when shown, while the
     * accelerating curve is used when it shrinks on hide.
     */
    protected static final TimeInterpolator overshootInterpolator = new OvershootInterpolator(1f);
    protected static final TimeInterpolator accelerateInterpolator = new AccelerateInterpolator();

    protected FeedView feedView;
    protected Feed.Menu menu;
    /**
     * Keyed by menu item name and filled once in onFinishInflate; updateViews, resetViews and
     * imageListener look up every name in Feed.menuItemNames here, so each name needs an entry.
     */
    protected HashMap<String, ViewGroup> menuItemViews = new HashMap<>();

    protected FeedListLogoHeader header;
    protected View headerSpacing;
    protected ViewGroup cardView;
    protected View backgroundView;
    protected ViewGroup authBlock;
    protected ViewGroup openLinksItem;
    protected ViewGroup enableImagesItem;
    protected ViewGroup feedbackItem;
    protected ViewGroup licenseItem;

    /**
     * Null means no pending request; set by setHeaderOffset and used only once, in the next
     * onLayout.
     */
    protected Integer headerOffset;

    public FeedMenuView(Context context) {
        super(context);
    }

    public FeedMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setFeedView(FeedView feedView) {
        this.feedView = feedView;
    }

    /**
     * Only stores the target screen Y of the header; it takes effect on the next layout pass,
     * which onAttachedToWindow requests.
     */
    public void setHeaderOffset(int offset) {
        logger.debug("(FeedMenuView) set header offset : %d", offset);
        headerOffset = offset;
    }

    /**
     * Needs onFinishInflate to have run first, since header is null until then.
     */
    public void setCustomLogo(Drawable drawable) {
        header.setCustomLogo(drawable);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        header = (FeedListLogoHeader) findViewById(R.id.feed_menu_header);
        headerSpacing = findViewById(R.id.feed_menu_spacing);
        backgroundView = findViewById(R.id.feed_menu_background);
        cardView = (ViewGroup) findViewById(R.id.feed_menu_card_view);
        authBlock = (ViewGroup) findViewById(R.id.feed_menu_auth_block);

        // inflate menu item views
        {
            ViewGroup mainGroup = (ViewGroup) findViewById(R.id.feed_menu_main_items);
            for (String name : Feed.menuItemNames) {
                // Inflated with attachToRoot false so the row gets mainGroup's layout params, then
                // added explicitly; a click reads the Feed.MenuItem tag that updateViews sets.
                ViewGroup view = (ViewGroup) LayoutInflater.from(getContext()).
                        inflate(R.layout.yandex_zen_feed_menu_main_item, mainGroup, false);
                view.setOnClickListener(menuItemClickListener);
                menuItemViews.put(name, view);
                mainGroup.addView(view);
            }
        }

        // inflate sub item views
        ViewGroup subGroup = (ViewGroup) findViewById(R.id.feed_menu_sub_items);
        // All four sub-rows share one layout, which includes a switch.
        openLinksItem = (ViewGroup) LayoutInflater.from(getContext()).
                inflate(R.layout.yandex_zen_feed_menu_sub_item, subGroup, false);
        enableImagesItem = (ViewGroup) LayoutInflater.from(getContext()).
                inflate(R.layout.yandex_zen_feed_menu_sub_item, subGroup, false);
        feedbackItem = (ViewGroup) LayoutInflater.from(getContext()).
                inflate(R.layout.yandex_zen_feed_menu_sub_item, subGroup, false);
        licenseItem = (ViewGroup) LayoutInflater.from(getContext()).
                inflate(R.layout.yandex_zen_feed_menu_sub_item, subGroup, false);
        subGroup.addView(openLinksItem);
        subGroup.addView(enableImagesItem);
        subGroup.addView(feedbackItem);
        subGroup.addView(licenseItem);
        // License and feedback act as plain clickable rows, so their switches are hidden; only
        // open-links and images keep a switch with a listener.
        itemSwitchView(licenseItem).setVisibility(View.GONE);
        itemSwitchView(feedbackItem).setVisibility(View.GONE);
        itemSwitchView(openLinksItem).setListener(openLinksSwitchListener);
        itemSwitchView(enableImagesItem).setListener(enableImagesSwitchListener);
        licenseItem.setOnClickListener(menuItemClickListener);
        feedbackItem.setOnClickListener(menuItemClickListener);

        // init other views
        header.findViewById(R.id.feed_header_menu).setOnClickListener(headerMenuClickListener);
        authBlock.findViewById(R.id.feed_menu_auth_button_login).setOnClickListener(loginClickListener);
        authBlock.findViewById(R.id.feed_menu_auth_button_logout).setOnClickListener(logoutClickListener);
        // A tap that reaches the overlay itself, outside any clickable child, closes the menu.
        setOnClickListener(backClickListener);
        setOnKeyListener(keyListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        logger.info("(FeedMenuView) attached");
        // The menu is fetched again on every attach; while it is null, updateViews and resetViews
        // do nothing.
        menu = feedView.getController().getMenu();
        // Posted rather than run directly, so the refresh happens on a later message-loop pass;
        // onDetachedFromWindow removes it if it has not run yet.
        post(updateRunnable);
        feedView.getController().onFeedMenuOpened();
        // Forces an onLayout so an offset set before attaching is applied.
        if (headerOffset != null) {
            requestLayout();
        }
        show();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        logger.info("(FeedMenuView) detached");
        removeCallbacks(updateRunnable);
        resetViews();
        feedView.getController().onFeedMenuClosed();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Resizes the spacer so the header's top lands at the requested screen Y. For example,
        // spacer 20, request 100 and header at 70 give hgt 50: the spacer becomes 50 and the
        // header moves down 30. With the header at 130, hgt is -10, so the spacer is clamped to 0
        // and the header is made invisible. It is also invisible whenever the config disables it.
        if (headerOffset != null) {
            int[] loc = new int[]{0, 0};
            header.getLocationOnScreen(loc);
            ViewGroup.LayoutParams lapa = headerSpacing.getLayoutParams();
            int hgt = lapa.height + headerOffset - loc[1];
            logger.debug("(FeedMenuView) apply header cur:%d, req:%d, hgt:%d", loc[1], headerOffset, hgt);
            header.setVisibility(ZenConfigFacade.isMenuHeaderEnabled() && hgt >= 0 ?
                    View.VISIBLE : View.INVISIBLE);
            lapa.height = Math.max(0, hgt);
            headerSpacing.setLayoutParams(lapa);
            // Cleared so the spacer change, which triggers another layout, is not applied a second
            // time.
            headerOffset = null;
        }
    }

    /**
     * Expects menu.itemsByName to hold an item for every name in Feed.menuItemNames, and
     * menu.auth, license and feedback to be non-null.
     */
    private void updateViews() {
        if (this.menu != null) {
            Context context = getContext();
            IZenAuth auth = ZenAuth.getImpl();
            // The auth block appears only for an authorized user when the menu provides auth text.
            // Inside it, the logged-in part replaces the logged-out part when checkLogin also
            // passes.
            boolean showLogin = auth.isAuthorized() && !TextUtils.isEmpty(menu.auth.text);
            boolean showLoggedIn = auth.isAuthorized() && auth.checkLogin(context);
            authBlock.setVisibility(showLogin ? View.VISIBLE : View.GONE);
            authBlock.findViewById(R.id.feed_menu_auth_loggedin).setVisibility(showLoggedIn ? View.VISIBLE : View.GONE);
            authBlock.findViewById(R.id.feed_menu_auth_loggedout).setVisibility(showLoggedIn ? View.GONE : View.VISIBLE);

            for (String name : Feed.menuItemNames) {
                Feed.MenuItem item = menu.itemsByName.get(name);
                ViewGroup view = menuItemViews.get(name);
                view.setTag(item);
                // A row with empty text is removed from layout but still keeps its tag and image
                // listener.
                view.setVisibility(TextUtils.isEmpty(item.text) ? View.GONE : View.VISIBLE);
                itemTextView(view).setText(item.text);
                loadAvatar(itemIconView(view), item.image);
            }

            // The username and avatar are bound only in the logged-in case.
            if (showLoggedIn) {
                authUsernameView(authBlock).setText(auth.getUserId(context));
                loadAvatar(authAvatarView(authBlock), menu.auth.image);
            }

            authTextView(authBlock).setText(menu.auth.text);
            itemTextView(licenseItem).setText(menu.license.text);
            itemTextView(feedbackItem).setText(menu.feedback.text);
            itemTextView(enableImagesItem).setText(R.string.zen_menu_enable_images);
            itemTextView(openLinksItem).setText(R.string.zen_menu_open_links);
            // Switch states are read from ZenConfigFacade on each refresh, so they show values
            // changed elsewhere since the last attach.
            itemSwitchView(openLinksItem).setChecked(ZenConfigFacade.isOpenLinksEnabled());
            itemSwitchView(enableImagesItem).setChecked(ZenConfigFacade.isImagesEnabled());

            // These tags are what make the feedback and license rows respond in
            // menuItemClickListener.
            feedbackItem.setTag(menu.feedback);
            licenseItem.setTag(menu.license);

            enableImagesItem.setVisibility(ZenConfigFacade.isImagesSwitchEnabled() ? View.VISIBLE : View.GONE);
            licenseItem.setVisibility(TextUtils.isEmpty(menu.license.text) ? View.GONE : View.VISIBLE);
            feedbackItem.setVisibility(TextUtils.isEmpty(menu.feedback.text) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Undoes updateViews against the menu read at attach. Cleared tags turn later row clicks into
     * no-ops, and images stop notifying this view.
     */
    private void resetViews() {
        if (this.menu != null) {
            for (String name : Feed.menuItemNames) {
                Feed.MenuItem item = menu.itemsByName.get(name);
                ViewGroup view = menuItemViews.get(name);

                view.setTag(null);
                unloadAvatar(itemIconView(view), item.image);
            }

            feedbackItem.setTag(null);
            licenseItem.setTag(null);
            unloadAvatar(authAvatarView(authBlock), menu.auth.image);
        }
    }

    /**
     * Shows whatever bitmap the image holds now, possibly none, and registers for later changes so
     * a finished load repaints the view.
     */
    private void loadAvatar(ImageView view, AsyncImage avatar) {
        view.setImageBitmap(avatar.getBitmap());
        avatar.addListener(imageListener);
    }

    private void unloadAvatar(ImageView view, AsyncImage avatar) {
        // The listener is removed before the bitmap is cleared, so a late image change cannot
        // refill the view.
        avatar.removeListener(imageListener);
        view.setImageBitmap(null);
    }

    /**
     * Start values are set explicitly so the animation always runs from fully hidden. Clearing the
     * card's listener matters because the animator keeps its listener between runs: without this,
     * the listener from a previous hide would close the menu when the show animation ends.
     */
    protected void show() {
        header.animateMenu(true);
        backgroundView.setAlpha(0f);
        backgroundView.animate().
                alpha(1f).
                setDuration(180).
                start();

        cardView.setScaleX(0f);
        cardView.setScaleY(0f);
        cardView.animate().
                scaleX(1f).
                scaleY(1f).
                setInterpolator(overshootInterpolator).
                setListener(null).
                setDuration(250).
                start();
    }

    /**
     * Shorter than show (80 and 150 ms). Only the card animation carries the listener that asks
     * the FeedView to hide the menu, on end or on cancel.
     */
    protected void hide() {
        header.animateMenu(false);
        backgroundView.setAlpha(1f);
        backgroundView.animate().
                alpha(0f).
                setDuration(80).
                start();

        cardView.setScaleX(1f);
        cardView.setScaleY(1f);
        cardView.animate().
                scaleX(0f).
                scaleY(0f).
                setInterpolator(accelerateInterpolator).
                setListener(hideAnimatorListener).
                setDuration(150).
                start();
    }

    /**
     * These helpers look up children by fixed ids under the given row or block root, and return
     * null if that root lacks the id.
     */
    protected static TextView authTextView(View itemRoot) {
        return (TextView) itemRoot.findViewById(R.id.feed_menu_auth_text);
    }

    protected static TextView authUsernameView(View itemRoot) {
        return (TextView) itemRoot.findViewById(R.id.feed_menu_auth_username);
    }

    protected static ImageView authAvatarView(View itemRoot) {
        return (ImageView) itemRoot.findViewById(R.id.feed_menu_auth_avatar);
    }

    protected static TextView itemTextView(View itemRoot) {
        return (TextView) itemRoot.findViewById(R.id.feed_menu_item_text);
    }

    protected static ImageView itemIconView(View itemRoot) {
        return (ImageView) itemRoot.findViewById(R.id.feed_menu_item_icon);
    }

    protected static ZenSwitch itemSwitchView(View itemRoot) {
        return (ZenSwitch) itemRoot.findViewById(R.id.feed_menu_item_switch);
    }

    /**
     * Any image change repaints the auth avatar and every item icon from their current bitmaps,
     * not just the image that changed; it relies on menu still being set.
     */
    private AsyncImage.ImageListener imageListener = new AsyncImage.ImageListener() {
        @Override
        public void onImageChanged(AsyncImage image, Bitmap bitmap, Bitmap oldBitmap, boolean isStub) {
            authAvatarView(authBlock).setImageBitmap(menu.auth.image.getBitmap());
            for (String name : Feed.menuItemNames) {
                Feed.MenuItem item = menu.itemsByName.get(name);
                ViewGroup view = menuItemViews.get(name);
                itemIconView(view).setImageBitmap(item.image.getBitmap());
            }
        }
    };

    private Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            updateViews();
        }
    };

    /**
     * Consumes only the back key's down event and closes the menu; all other keys and the up event
     * pass through.
     */
    private OnKeyListener keyListener = new OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                hide();
                return true;
            }
            return false;
        }
    };

    private OnClickListener backClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            hide();
        }
    };

    /**
     * A row whose tag is null, before the first refresh or after a reset, ignores the tap and does
     * not close the menu.
     */
    protected OnClickListener menuItemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Feed.MenuItem item = (Feed.MenuItem) v.getTag();
            if (item != null) {
                feedView.getController().onFeedMenuItemClicked(item);
                hide();
            }
        }
    };

    /**
     * The login and logout handlers start the controller action and then close the menu.
     */
    private OnClickListener loginClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            feedView.getController().login(feedView);
            hide();
        }
    };

    private OnClickListener logoutClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            feedView.getController().logout(feedView);
            hide();
        }
    };

    private OnClickListener headerMenuClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            hide();
        }
    };

    /**
     * The switch listeners forward the new checked state to the controller; updateViews later
     * reads the values back from ZenConfigFacade.
     */
    private ZenSwitch.Listener openLinksSwitchListener = new ZenSwitch.Listener() {
        @Override
        public void onCheckedChanged(ZenSwitch switchView, boolean checked) {
            feedView.getController().setOpenLinksEnabled(checked);
        }
    };

    private ZenSwitch.Listener enableImagesSwitchListener = new ZenSwitch.Listener() {
        @Override
        public void onCheckedChanged(ZenSwitch switchView, boolean checked) {
            feedView.getController().setImagesEnabled(checked);
        }
    };

    /**
     * Reacting to cancel as well as end makes sure an interrupted hide still asks the FeedView to
     * hide the menu.
     */
    private Animator.AnimatorListener hideAnimatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            feedView.hideMenu();
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            feedView.hideMenu();
        }
    };
}
