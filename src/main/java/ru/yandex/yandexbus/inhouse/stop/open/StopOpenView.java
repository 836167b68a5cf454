/*
 * Drives the sliding panel that lists a stop's details. It binds the panel and two toolbars,
 * builds one adapter from a fixed set of item delegates, and turns panel, scroll and delegate
 * events into RxJava streams for the presenter. The presenter pushes content in through showTitle
 * and showItems and reads user actions back through the observe methods, most of which hand out a
 * delegate's click stream directly. A scroll listener cross-fades the two toolbars, and anchor
 * moves made by the user are published on one shared subject.
 */
package ru.yandex.yandexbus.inhouse.stop.open;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.support.v7.widget.RxRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import ru.yandex.maps.uikit.slidingpanel.Anchor;
import ru.yandex.maps.uikit.slidingpanel.SlidingPanel;
import ru.yandex.maps.uikit.slidingpanel.SlidingRecyclerView;
import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.stop.open.delegate.AdsDelegate;
import ru.yandex.yandexbus.inhouse.stop.open.delegate.BookmarkHintDelegate;
import ru.yandex.yandexbus.inhouse.stop.open.delegate.FeedbackDelegate;
import ru.yandex.yandexbus.inhouse.stop.open.delegate.OpenAppDelegate;
import ru.yandex.yandexbus.inhouse.stop.open.delegate.ProgressDelegate;
import ru.yandex.yandexbus.inhouse.stop.open.delegate.RailwayDelegate;
import ru.yandex.yandexbus.inhouse.stop.open.delegate.SummaryDelegate;
import ru.yandex.yandexbus.inhouse.stop.open.delegate.TaxiDelegate;
import ru.yandex.yandexbus.inhouse.stop.open.delegate.UndergroudDelegate;
import ru.yandex.yandexbus.inhouse.stop.open.delegate.UrbanDelegate;
import ru.yandex.yandexbus.inhouse.stop.open.delegate.ZenHeaderDelegate;
import ru.yandex.yandexbus.inhouse.stop.open.delegate.ZenItemDelegate;
import ru.yandex.yandexbus.inhouse.stop.open.delegate.ZenMoreDelegate;
import ru.yandex.yandexbus.inhouse.stop.open.items.App;
import ru.yandex.yandexbus.inhouse.stop.open.items.BookmarkHint;
import ru.yandex.yandexbus.inhouse.stop.open.items.Feedback;
import ru.yandex.yandexbus.inhouse.stop.open.items.Summary;
import ru.yandex.yandexbus.inhouse.stop.open.items.Taxi;
import ru.yandex.yandexbus.inhouse.stop.open.items.Transport;
import ru.yandex.yandexbus.inhouse.stop.open.items.ZenItem;
import ru.yandex.yandexbus.inhouse.stop.open.items.ZenMore;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Observable;
import rx.subjects.PublishSubject;

public class StopOpenView implements StopOpenContract.View {

    /**
     * The three positions the panel can rest on; showItems compares the current anchor to
     * hiddenAnchor by reference, so these shared instances must be the ones passed to setAnchors.
     */
    public static final Anchor expandAnchor = Anchor.byPercentage(0, 0.9f, "EXPAND");
    public static final Anchor openedAnchor = Anchor.byPercentage(0, 0.4f, "OPENED");
    public static final Anchor hiddenAnchor = Anchor.byPercentage(0, 0.0f, "HIDDEN");

    private final LayoutInflater inflater;
    private final SummaryDelegate summaryDelegate;
    private final UrbanDelegate urbanDelegate;
    private final UndergroudDelegate undergroundDelegate;
    private final RailwayDelegate railwayDelegate;
    private final TaxiDelegate taxiDelegate;
    private final BookmarkHintDelegate bookmarkHintDelegate;
    private final FeedbackDelegate feedbackDelegate;
    private final ZenItemDelegate zenItemDelegate;
    private final ZenMoreDelegate zenMoreDelegate;
    private final OpenAppDelegate openAppDelegate;
    private final AdsDelegate adsDelegate;

    @BindView(R.id.stop_open_sliding_panel)
    SlidingRecyclerView slidingPanelView;

    private SlidingPanelAdapter adapter;
    /**
     * Receives only anchors reached by a user gesture; being a PublishSubject, it gives late
     * subscribers no earlier anchors.
     */
    private PublishSubject<Anchor> anchorSubject = PublishSubject.create();

    @BindView(R.id.stop_open_toolbar)
    View stopToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private StopOpenContract.Presenter presenter;

    public StopOpenView(@NonNull View view, @NonNull StopOpenContract.Presenter presenter) {
        this.inflater = LayoutInflater.from(view.getContext());
        // Binding must come before any use of slidingPanelView, stopToolbar or toolbar below,
        // which stay null until then.
        ButterKnife.bind(this, view);
        this.presenter = presenter;

        // The delegates are created before the adapter because SlidingPanelAdapter's constructor
        // reads these fields; built in the other order it would register null delegates.
        summaryDelegate = new SummaryDelegate(inflater);
        urbanDelegate = new UrbanDelegate(inflater);
        undergroundDelegate = new UndergroudDelegate(inflater);
        railwayDelegate = new RailwayDelegate(inflater);
        taxiDelegate = new TaxiDelegate(inflater);
        bookmarkHintDelegate = new BookmarkHintDelegate(inflater);
        feedbackDelegate = new FeedbackDelegate(inflater);
        zenItemDelegate = new ZenItemDelegate(inflater);
        zenMoreDelegate = new ZenMoreDelegate(inflater);
        openAppDelegate = new OpenAppDelegate(inflater);
        adsDelegate = new AdsDelegate(inflater);

        adapter = new SlidingPanelAdapter();
        slidingPanelView.setAdapter(adapter);
        slidingPanelView.setAnchors(Arrays.asList(hiddenAnchor, openedAnchor, expandAnchor));
        slidingPanelView.setFillViewPort(expandAnchor);
        slidingPanelView.setDecelerateInterpolator(new DecelerateInterpolator());
        // scrollListener is set by a field initializer, so it is already assigned when the
        // constructor body runs.
        slidingPanelView.addOnScrollListener(scrollListener);
        slidingPanelView.addAnchorListener(new SlidingPanel.AnchorStateListener() {
            @Override
            public void onAnchorReached(@NonNull Anchor anchor, boolean fromUser, boolean isAnimated) {
                // Only user-driven arrivals are forwarded; arrivals reported with fromUser false
                // are dropped.
                if (fromUser) {
                    anchorSubject.onNext(anchor);
                }
            }
        });

        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    void onNavigationClick(View v) {
        slidingPanelView.scrollToAnchor(openedAnchor);
    }

    @Override
    public void showTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void showItems(List<Item> items) {
        // Replaces the whole list and refreshes every row; there is no per-item diffing.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();

        // If the panel is hidden when content arrives, it is brought up to the opened anchor; an
        // opened or expanded panel stays where it is.
        if (slidingPanelView.getCurrentAnchor() == hiddenAnchor) {
            slidingPanelView.scrollToAnchor(openedAnchor);
        }
    }

    @Override
    public Observable<Anchor> observeAnchor() {
        return anchorSubject;
    }

    @Override
    public Observable<Item> observeItemClicks() {
        // Holds the last first-visible position that produced emissions. Each call to
        // observeItemClicks gets a fresh counter starting at -1, so the first scroll with a first
        // position above zero emits.
        final AtomicInteger index = new AtomicInteger(-1);

        // Scroll events are reduced to the layout manager, and only those whose first visible
        // position differs from the recorded one reach emitNewlyVisibleItems; layout managers that
        // are not linear are ignored.
        return RxRecyclerView.scrollEvents(slidingPanelView)
                .filter(event -> event.view().getLayoutManager() instanceof LinearLayoutManager)
                .map(event -> (LinearLayoutManager) event.view().getLayoutManager())
                .filter(layout -> index.get() != layout.findFirstVisibleItemPosition())
                .flatMap(layout -> emitNewlyVisibleItems(index, layout));
    }

    // Emits the items shown on screen once the first visible position has changed
    Observable emitNewlyVisibleItems(final AtomicInteger index, final LinearLayoutManager layout) {
        // Both ends are inclusive, e.g. first 2 and last 4 give range(2, 3), emitting positions 2,
        // 3 and 4.
        final int startPosition = layout.findFirstVisibleItemPosition();
        final int endPosition = layout.findLastVisibleItemPosition();

        // A position of zero or below, including -1 when nothing is laid out, returns empty
        // without updating index, so the next scroll event is tested again.
        if (startPosition <= 0 || endPosition <= 0) {
            return Observable.empty();
        }
        // Recording the start here stops later events with the same first position from emitting
        // the same items again.
        index.set(startPosition);

        // Positions beyond the current list are filtered out, e.g. with 4 items position 4 is
        // dropped and only positions 2 and 3 become Item objects.
        return Observable.range(startPosition, endPosition - startPosition + 1)
                .filter(this::isValidPosition)
                .map(this::getItem);
    }

    Boolean isValidPosition(Integer index) {
        // Only the upper bound is checked; positions reaching here are above zero.
        return index < adapter.getItems().size();
    }

    Item getItem(Integer integer) {
        return adapter.getItems().get(integer);
    }

    @Override
    public Observable<Summary> observeSummary() {
        // Each summary click also expands the panel, but only while this stream has a subscriber,
        // since doOnNext runs per emission delivered.
        return summaryDelegate.clicks().doOnNext(this::expandPanel);
    }

    void expandPanel(Summary summary) {
        slidingPanelView.scrollToAnchor(expandAnchor);
    }

    @Override
    public Observable<BookmarkHint> observeBookmarkHint() {
        return bookmarkHintDelegate.clicks();
    }

    @Override
    public Observable<Transport> observeTransportClicks() {
        return Observable.merge(
                urbanDelegate.clicks(),
                undergroundDelegate.clicks(),
                railwayDelegate.clicks()
        );
    }

    @Override
    public Observable<Transport> observeTransportMore() {
        // Unlike observeTransportClicks, only the urban delegate feeds this stream.
        return urbanDelegate.getTransportClicks();
    }

    @Override
    public Observable<Taxi> observeTaxi() {
        return taxiDelegate.clicks();
    }

    @Override
    public Observable<ZenItem> observeZenItem() {
        return zenItemDelegate.clicks();
    }

    @Override
    public Observable<ZenMore> observeZenMore() {
        return zenMoreDelegate.clicks();
    }

    @Override
    public Observable<Feedback> observeFeedback() {
        return feedbackDelegate.getClickSubject();
    }

    @Override
    public Observable<App> observeApp() {
        return openAppDelegate.clicks();
    }

    // Cross-fades the main toolbar and the stop toolbar while the first item scrolls away
    private void updateToolbarAlpha(RecyclerView recyclerView) {
        // With fewer than two children the alphas are left unchanged.
        if (recyclerView.getChildCount() > 1) {
            View child = recyclerView.getChildAt(0);
            int childAdapterPosition = recyclerView.getChildAdapterPosition(child);

            float alpha = 1.0f;
            if (childAdapterPosition == 0) {
                // While position 0 is the top child, alpha falls with its top offset over twice
                // the toolbar height, e.g. toolbar 56 px and top 56 gives 1 - 56/112 = 0.5; any
                // other top child leaves the main toolbar fully opaque.
                alpha = 1 - (float) child.getTop() / (toolbar.getHeight() * 2.0f);
            }
            toolbar.setAlpha(alpha);
            // The stop toolbar takes the complementary alpha, so the two always sum to 1.
            stopToolbar.setAlpha(1 - alpha);
        }
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            updateToolbarAlpha(recyclerView);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    /**
     * Registers one delegate per item kind; the progress and header delegates are built inline
     * because no stream is read from them. Starting with an empty list gives isValidPosition and
     * getItem a list to read before the first showItems.
     */
    class SlidingPanelAdapter extends CommonItemDelegationAdapter {
        public SlidingPanelAdapter() {
            delegatesManager
                    .addDelegate(summaryDelegate)
                    .addDelegate(new ProgressDelegate(inflater))
                    .addDelegate(urbanDelegate)
                    .addDelegate(railwayDelegate)
                    .addDelegate(undergroundDelegate)
                    .addDelegate(taxiDelegate)
                    .addDelegate(bookmarkHintDelegate)
                    .addDelegate(feedbackDelegate)
                    .addDelegate(new ZenHeaderDelegate(inflater))
                    .addDelegate(zenItemDelegate)
                    .addDelegate(zenMoreDelegate)
                    .addDelegate(openAppDelegate)
                    .addDelegate(adsDelegate);

            setItems(new ArrayList<>());
        }
    }

}
