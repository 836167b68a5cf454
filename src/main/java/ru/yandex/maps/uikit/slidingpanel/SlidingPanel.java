package ru.yandex.maps.uikit.slidingpanel;

import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import java.util.List;

public interface SlidingPanel {

    /**
     * Scrolls to anchor without animation.
     *
     * @param anchor can't be null.
     */
    void scrollToAnchor(Anchor anchor);

    /**
     * Scrolls to anchor smoothly.
     *
     * @param anchor can't be null.
     */
    void smoothScrollToAnchor(Anchor anchor);

    /**
     * A null anchor turns off stretching of the last item.
     */
    void setFillViewPort(Anchor anchorOfBottom);

    void addAnchorListener(AnchorStateListener stateListener);

    void removeAnchorListener(AnchorStateListener stateListener);

    void setAnchors(List<Anchor> anchors);

    /**
     * The returned list cannot be modified.
     */
    List<Anchor> getAnchors();

    /**
     * @param anchor can't be null
     * @return >0 if anchor is below
     *         <0 if anchor is upper
     *         =0 if anchor is on the panel anchor
     *         null if anchor can't be reachable (e.g. because of adapter count)
     */
    @Nullable
    Integer distanceToAnchor(Anchor anchor);

    /**
     * @return current position of panel or null if we are between anchors
     */
    @Nullable
    Anchor getCurrentAnchor();

    /**
     * Recycles currently attached views
     */
    void recycleAttachedViews();

    interface AnchorStateListener {
        /**
         * Calls when anchor state achieved at the first time
         */
        void onAnchorReached(Anchor anchor, boolean anchorChangedByUser, boolean isAnimated);
    }

    interface OnOutsideClickListener {
        void onOutsideClick(final SlidingPanel recycler);
    }

    /**
     * Returns the position on the screen of the panel's top edge
     * when it is on curAnchor anchor.
     *
     * @param curAnchor the current anchor
     * */
    int computePanelTopOffsetOnScreen(Anchor curAnchor);

    Interpolator getDecelerateInterpolator();

    void setDecelerateInterpolator(Interpolator interpolator);

    void setOnOutsideClickListener(OnOutsideClickListener onOutsideClickListener);

    void setOutsideTouchable(boolean outsideTouchable);

    boolean isOutsideTouchable();
}
