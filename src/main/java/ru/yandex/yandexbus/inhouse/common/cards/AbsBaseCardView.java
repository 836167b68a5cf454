/*
 * Base for cards whose content sits in a SlidingRecyclerView with optional foreground and
 * background toolbars. The constructor binds the views and builds a ToolbarAnimationController
 * only when both toolbars exist; subclasses call setAdapter, then onViewReady installs the anchors
 * (full from the subclass, opened, hidden) and the scroll listeners for toolbar fading and map
 * controls. Observers read panel position, anchors, toolbar alpha and navigation clicks from the
 * panel and toolbars.
 */
package ru.yandex.yandexbus.inhouse.common.cards;

import android.content.res.Resources;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;

import java.util.Arrays;
import java.util.List;

import ru.yandex.maps.uikit.slidingpanel.Anchor;
import ru.yandex.maps.uikit.slidingpanel.SlidingRecyclerView;
import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.map.buttons.MapControlsLocator;
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BaseView;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.pager.SlidingPanelKt;
import ru.yandex.yandexbus.inhouse.utils.util.Preconditions;
import ru.yandex.yandexbus.inhouse.view.RelativeRect;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.MapControlsAnimationListener;

import rx.Observable;

/**
 * Base class for card views with sliding panel (RecyclerView) and toolbar.
 */
public abstract class AbsBaseCardView<T extends CommonItemDelegationAdapter> implements BaseCardView, BaseView {

    /**
     * Percentage offset 0.4 under the OPENED name; subclasses may return a different one from
     * getOpenedAnchor.
     */
    private static final Anchor openedAnchor = Anchor.byPercentage(0, 0.4f, Anchor.OPENED.name);

    private static final Anchor hiddenAnchor = Anchor.byPercentage(0, 0, Anchor.HIDDEN.name);

    /**
     * Same position and offset as the opened anchor but under its own name; onViewReady hands it
     * to the map controls listener.
     */
    public static final Anchor topHintAnchor = Anchor.byPercentage(openedAnchor.position, openedAnchor
            .percentageOffset, "card-top-hint");

    // sliding panel part

    private T adapter;

    protected @Nullable @BindView(R.id.toolbar) Toolbar toolbar;
    protected @Nullable @BindView(R.id.backgroundToolbar) Toolbar backgroundToolbar;

    protected final Resources resources;

    @BindView(R.id.sliding_panel) public SlidingRecyclerView slidingPanel;

    private final MapControlsLocator mapControlsLocator;

    private final ToolbarAnimationController toolbarAnimationController;

    public AbsBaseCardView(View view, MapControlsLocator mapControlsLocator) {
        // Binding has to run first, because the toolbar null checks below read fields filled in
        // here.
        ButterKnife.bind(this, view);

        resources = view.getResources();
        this.mapControlsLocator = mapControlsLocator;

        // Null when either toolbar is missing; observeToolbarAlpha and onViewReady check for this.
        toolbarAnimationController = toolbar != null && backgroundToolbar != null
                ? new ToolbarAnimationController(toolbar, backgroundToolbar)
                : null;
    }

    public final T getAdapter() {
        // Checked with Preconditions.checkNotNull, so setAdapter must run before anything that
        // reads the adapter, including updateItems.
        return Preconditions.checkNotNull(adapter);
    }

    protected final void setAdapter(T adapter) {
        this.adapter = adapter;
        slidingPanel.setAdapter(adapter);
    }

    protected void updateItems(List<Item> items) {
        getAdapter().setItems(items);

        // A panel with no anchor yet (NONE) is scrolled to the opened anchor when items arrive;
        // later updates keep the current position.
        if (slidingPanel.getCurrentAnchor() == Anchor.NONE) {
            slidingPanel.smoothScrollToAnchor(getOpenedAnchor());
        }
    }

    @Override
    public final Observable<RelativeRect> observePanelRect() {
        return RelativeRect.observe(slidingPanel);
    }

    // base card view

    @Override
    public Anchor getOpenedAnchor() {
        return openedAnchor;
    }

    @Override
    public final Anchor getHiddenAnchor() {
        return hiddenAnchor;
    }

    @Override
    public final Observable<Void> observeNavigationClicks() {
            // Clicks from both toolbars arrive in one stream; if either is missing the stream
            // completes at once with no items.
            return toolbar != null && backgroundToolbar != null
                    ? Observable.merge(RxToolbar.navigationClicks(toolbar), RxToolbar.navigationClicks(backgroundToolbar))
                    : Observable.empty();
    }

    @Override
    public Observable<Float> observeToolbarAlpha() {
        // Without a controller this emits a single 0 and completes.
        return toolbarAnimationController != null
                ? toolbarAnimationController.observeAlpha(slidingPanel)
                : Observable.just(0f);
    }

    @Override
    public final Observable<Anchor> observeAnchors() {
        return SlidingPanelKt.reachedAnchors(slidingPanel);
    }

    @Override
    public final Observable<ReachedAnchorEvent> observeReachedAnchors() {
        return SlidingPanelKt.reachedAnchorsEvents(slidingPanel);
    }

    @Override
    public final void setBackNavigation(boolean backNavigation) {
        // Each toolbar is checked on its own: black icons for the foreground toolbar, white for
        // the background one.
        if (toolbar != null) {
            toolbar.setNavigationIcon(backNavigation ? R.drawable.back_black : R.drawable.close_black);
        }

        if (backgroundToolbar != null) {
            backgroundToolbar.setNavigationIcon(backNavigation ? R.drawable.back_white : R.drawable.close_white);
        }
    }

    protected final Anchor createDoubleAnchor(int heightRes) {
        // Expanded anchor with offset mode -1 passed through to Anchor.Builder.
        return createExpandedAnchor(heightRes, -1);
    }

    protected final Anchor createExpandedAnchor(int heightRes, int offsetMode) {
        // Named EXPANDED, full percentage offset plus an absolute offset equal to the height
        // resource in pixels.
        return new Anchor.Builder()
                .setName(Anchor.EXPANDED.name)
                .setPercentageOffset(1f)
                .setAbsoluteOffset(resources.getDimensionPixelSize(heightRes), offsetMode)
                .setPosition(0)
                .build();
    }

    @Override
    public final void onViewReady() {
        // setup sliding panel
        slidingPanel.setAnchors(Arrays.asList(getFullAnchor(), getOpenedAnchor(), hiddenAnchor));
        // Same full anchor as the first entry in the anchor list.
        slidingPanel.setFillViewPort(getFullAnchor());
        slidingPanel.setDecelerateInterpolator(new DecelerateInterpolator());

        // setup background animations
        if (toolbarAnimationController != null) {
            // This scroll listener is what feeds the alpha stream that observeToolbarAlpha
            // returns.
            slidingPanel.addOnScrollListener(toolbarAnimationController);
        }
        // Camera and traffic controls from the locator go to a listener keyed on topHintAnchor.
        MapControlsAnimationListener listener = new MapControlsAnimationListener(
                resources,
                mapControlsLocator.getCameraControls(),
                mapControlsLocator.getTrafficControls(),
                topHintAnchor
        );
        slidingPanel.addOnScrollListener(listener);
    }
}
