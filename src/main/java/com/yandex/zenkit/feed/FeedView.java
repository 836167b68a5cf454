/*
 * Wires one FeedController to the card list, the header, the new posts button and the menu.
 * onFinishInflate builds the view tree, and bindController then creates the adapter and subscribes
 * to the controller. After that, every controller state change goes through updateState, which
 * refreshes the adapter, the header's menu button and the button's state. List scroll events pass
 * through listScrollListener, which may request the next page before handing the event to the
 * host's listener. bindController must follow inflation, and unbindController saves the position
 * that restoreScroll later reapplies.
 */
package com.yandex.zenkit.feed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.yandex.zenkit.config.ZenConfigFacade;
import com.yandex.zenkit.feed.feedlistview.AbstractAdapter;
import com.yandex.zenkit.feed.feedlistview.FeedListView;
import com.yandex.zenkit.feed.feedlistview.onecolumn.OverscrollController;
import com.yandex.zenkit.R;

/**
 * The feed (yandex_zen_feed): the feed mode's list of cards under the zen header, the new posts
 * button that tells the loading state, and the menu that the header's button opens. It shows the
 * controller's data; pulling the list down past its top loads new posts, and scrolling near its
 * end loads the next page.
 */
public class FeedView extends FrameLayout {

    /** How many cards before the end scrolling asks for the next page. */
    private static final int LOAD_NEXT_DISTANCE = 3;

    /**
     * Null while unbound; every listener checks it, so callbacks that arrive after
     * unbindController do nothing.
     */
    private FeedController controller;
    private FeedListView feedListView;
    /**
     * Starts as EMPTY and goes back to EMPTY on unbind, so an adapter object exists even before
     * bindController.
     */
    private AbstractAdapter adapter = AbstractAdapter.EMPTY;
    private FeedListLogoHeader header;
    private FeedNewPostsButton newPostsButton;
    private FeedMenuView menuView;
    private View customHeader;
    private ScrollListener scrollListener;
    /**
     * Either inset may be null, and updatePadding then counts it as zero.
     */
    private Rect insets;
    private Rect extraInsets;

    private final FeedController.Listener controllerListener = new FeedController.Listener() {
        @Override
        public void onStateChanged(FeedController feed) {
            updateState();
        }
    };

    private final ScrollListener listScrollListener = new ScrollListener() {
        @Override
        public void onScrollState(int state) {
            if (scrollListener != null) {
                scrollListener.onScrollState(state);
            }
        }

        @Override
        public void onScroll(boolean topReached, boolean bottomReached, int firstPosition, int lastPosition,
                             int firstChildOffset, int dy) {
            // Paging happens only in infinite-scroll mode, when the list reaches its bottom or the
            // last visible position is within LOAD_NEXT_DISTANCE of the visible count. For
            // example, with 20 visible cards, position 17 satisfies 17 >= 20 - 3. This check runs
            // on every scroll event, so loadNext is called again for each event while the
            // condition holds.
            if (controller != null && ZenConfigFacade.getFeedMode().isInfiniteScroll()
                    && (bottomReached || lastPosition >= controller.getFeedListData().getVisibleCount() - LOAD_NEXT_DISTANCE)) {
                controller.loadNext();
            }
            if (scrollListener != null) {
                scrollListener.onScroll(topReached, bottomReached, firstPosition, lastPosition, firstChildOffset, dy);
            }
        }
    };

    /**
     * Only a completed pull loads anything; a pull that stops short or is cancelled leaves the
     * feed as it is.
     */
    private final OverscrollController.OverscrollListener pullToRefresh = new OverscrollController.OverscrollListener() {
        @Override
        public void onOverscrollStart() {
        }

        @Override
        public void onOverscroll(float progress, float trans, float scale) {
        }

        @Override
        public void onOverscrollFinished(boolean completing) {
        }

        @Override
        public void onOverscrollComplete() {
            if (controller != null) {
                controller.loadNew();
            }
        }

        @Override
        public void onOverscrollCancel() {
        }
    };

    private final FeedNewPostsButton.Listener newPostsListener = new FeedNewPostsButton.Listener() {
        @Override
        public void onNewPostsClick() {
            // Jumps to the top at once, unlike the smooth scroll in onUpClick, and then asks for
            // new posts.
            feedListView.setSelection(0);
            if (controller != null) {
                controller.loadNew();
            }
        }

        @Override
        public void onErrorClick() {
            // Error and no-network taps retry the same way as a new posts tap, but they keep the
            // scroll position.
            if (controller != null) {
                controller.loadNew();
            }
        }

        @Override
        public void onNoNetClick() {
            if (controller != null) {
                controller.loadNew();
            }
        }

        @Override
        public void onUpClick() {
            feedListView.smoothScrollToPosition(0);
        }
    };

    public FeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        header = (FeedListLogoHeader) findViewById(R.id.feed_list_header);
        // The button places itself by its layout params when it is inflated, so it is inflated
        // with this view as its parent.
        newPostsButton = (FeedNewPostsButton) LayoutInflater.from(getContext())
                .inflate(R.layout.yandex_zen_feed_new_posts, this, false);
        // A higher child index draws later, so the button draws over the header.
        addView(newPostsButton, indexOfChild(header) + 1);
        menuView = (FeedMenuView) findViewById(R.id.feed_menu);
        // The menu fills itself when it is attached, so it stays out of the view until opened.
        removeView(menuView);
        menuView.setFeedView(this);

        // The list layout comes from the feed mode, so the concrete FeedListView type depends on
        // configuration.
        View list = LayoutInflater.from(getContext()).inflate(ZenConfigFacade.getFeedMode().getLayoutRes(), this, false);
        // Index 0 puts the list under the header, the button and the menu, so they all draw on top
        // of it.
        addView(list, 0);
        feedListView = (FeedListView) list;
        feedListView.setScrollListener(listScrollListener);
        feedListView.setOverscrollListener(pullToRefresh);

        // updatePadding reads this visibility to decide whether the header's height reserves space
        // above the cards.
        header.setVisibility(ZenConfigFacade.isShowZenHeader() ? VISIBLE : GONE);
        header.findViewById(R.id.feed_header_menu).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu();
            }
        });
        newPostsButton.setListener(newPostsListener);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Padding uses header.getHeight(), which is known only after layout, so it is recomputed
        // whenever the bounds change.
        if (changed) {
            updatePadding();
        }
    }

    public FeedController getController() {
        return controller;
    }

    /**
     * Must run after onFinishInflate and with a non-null controller. The adapter exists before the
     * listener is added, and updateState runs once so the current state shows without waiting for
     * a change.
     */
    public void bindController(FeedController controller) {
        this.controller = controller;
        adapter = feedListView.createAdapter(getContext(), controller);
        controller.addListener(controllerListener);
        updateState();
    }

    public void unbindController() {
        if (controller != null) {
            // Stores the first visible position on the controller, so a view bound to it later can
            // restoreScroll.
            controller.savedScrollPosition = feedListView.getFirstVisiblePosition();
            controller.removeListener(controllerListener);
            controller = null;
        }
        adapter = AbstractAdapter.EMPTY;
    }

    /** Goes back to the card that was first on screen when the feed view was last unbound. */
    public void restoreScroll() {
        if (controller != null) {
            feedListView.setSelection(controller.savedScrollPosition);
        }
    }

    public void setCustomLogo(Drawable logo) {
        header.setCustomLogo(logo);
        menuView.setCustomLogo(logo);
    }

    /** The host's view above the cards; it scrolls with them. */
    public void setCustomHeader(View customHeader) {
        // Removes the previous header before adding the new one, so the list holds at most one
        // custom header; passing null only removes it.
        if (this.customHeader != null) {
            feedListView.removeHeaderView(this.customHeader);
        }
        this.customHeader = customHeader;
        if (customHeader != null) {
            feedListView.addHeaderView(customHeader);
        }
    }

    public void setInsets(Rect insets) {
        this.insets = insets;
        updatePadding();
    }

    public void setFeedExtraInsets(Rect insets) {
        this.extraInsets = insets;
        updatePadding();
    }

    public void setOverscrollProgress(float progress) {
        feedListView.setPullUpProgress(progress);
    }

    /**
     * Swaps in the empty listener, which turns pull-to-refresh off until enableOverscroll.
     */
    public void disableOverscroll() {
        feedListView.setOverscrollListener(OverscrollController.OverscrollListener.EMPTY);
    }

    public void enableOverscroll() {
        feedListView.setOverscrollListener(pullToRefresh);
    }

    public void setFeedTranslationY(float translationY) {
        feedListView.setTranslationY(translationY);
    }

    public void setNewPostsButtonTranslationY(float translationY) {
        newPostsButton.setOffset(translationY);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public int getScrollFromTop() {
        return feedListView.getScrollFromTop();
    }

    public void showMenu() {
        // Does nothing if the menu is already attached, if no controller is bound, or if the
        // controller has no menu data.
        if (menuView.getParent() == null && controller != null && controller.getMenu() != null) {
            // Passes the header's current top to the menu before the menu is attached.
            menuView.setHeaderOffset(header.getTop());
            menuView.setVisibility(VISIBLE);
            addView(menuView);
            menuView.requestFocus();
        }
    }

    public void hideMenu() {
        if (menuView.getParent() != null) {
            removeView(menuView);
        }
    }

    private void updatePadding() {
        // Top padding adds the insets, the extra insets and the header's height when it is shown.
        // For example, insets.top 24, extraInsets.top 8 and a header 56 high give 88. The header
        // itself moves down by insets.top only.
        int top = (insets != null ? insets.top : 0) + (extraInsets != null ? extraInsets.top : 0)
                + (header.getVisibility() == VISIBLE ? header.getHeight() : 0);
        int bottom = (insets != null ? insets.bottom : 0) + (extraInsets != null ? extraInsets.bottom : 0);
        header.setTranslationY(insets != null ? insets.top : 0);
        feedListView.setPadding(0, top, 0, bottom);
    }

    private void updateState() {
        if (controller == null) {
            return;
        }
        // Every state change refreshes the list, because the callback does not say what changed.
        adapter.notifyDataSetChanged();
        if (controller.getMenu() != null) {
            header.showMenu();
        } else {
            header.hideMenu();
        }
        // isSeenData gates only the loading indicator, so a load before any data has been seen
        // does not show it.
        boolean hasData = controller.isSeenData();
        switch (controller.getState()) {
            case LOADING_NEW:
            case LOADING_PREV:
                if (hasData) {
                    newPostsButton.showLoading();
                }
                break;
            case NONET_NEW:
            case NONET_PREV:
                newPostsButton.showNoNet();
                break;
            case ERROR_NEW:
            case ERROR_PREV:
                newPostsButton.showError();
                break;
            case ERROR_CONFIG:
                newPostsButton.showErrorMessage(controller.getErrorMessage());
                break;
            // Any state not listed here hides the button.
            default:
                newPostsButton.hide();
                break;
        }
    }
}
