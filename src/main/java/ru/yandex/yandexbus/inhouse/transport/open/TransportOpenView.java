/*
 * Drives the panel screen for one opened transport line. It fills a SlidingRecyclerView with
 * summary, progress, stop, collapse, feedback and ad rows, titles the toolbar, and turns panel and
 * row events into Rx streams for the presenter. The constructor binds the views, builds one
 * delegate per row kind and hands them to an inner adapter, then installs the three anchors and
 * the listeners. Settled anchors flow into a BehaviorSubject that observeAnchors exposes. Every
 * scroll step re-runs the cross-fade between the two toolbars.
 */
package ru.yandex.yandexbus.inhouse.transport.open;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.yandex.maps.uikit.slidingpanel.Anchor;
import ru.yandex.maps.uikit.slidingpanel.SlidingPanel;
import ru.yandex.maps.uikit.slidingpanel.SlidingRecyclerView;
import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.model.VehicleTypes;
import ru.yandex.yandexbus.inhouse.transport.open.delegate.AdsDelegate;
import ru.yandex.yandexbus.inhouse.transport.open.delegate.CollapseDelegate;
import ru.yandex.yandexbus.inhouse.transport.open.delegate.FeedbackDelegate;
import ru.yandex.yandexbus.inhouse.transport.open.delegate.ProgressDelegate;
import ru.yandex.yandexbus.inhouse.transport.open.delegate.StopDelegate;
import ru.yandex.yandexbus.inhouse.transport.open.delegate.SummaryDelegate;
import ru.yandex.yandexbus.inhouse.transport.open.items.ExpandableBlock;
import ru.yandex.yandexbus.inhouse.transport.open.items.Feedback;
import ru.yandex.yandexbus.inhouse.transport.open.items.Stop;
import ru.yandex.yandexbus.inhouse.transport.open.items.Summary;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class TransportOpenView implements TransportOpenContract.View {

    /**
     * The panel can settle on these three anchors. The constructor registers them in the order
     * hidden, opened, expanded, and the expanded anchor also sets the fill viewport.
     */
    public static final Anchor anchorExpanded = Anchor.byPercentage(0, 0.9f, "EXPAND");
    public static final Anchor anchorOpened = Anchor.byPercentage(0, 0.4f, "OPENED");
    public static final Anchor anchorHidden = Anchor.byPercentage(0, 0.0f, "HIDDEN");

    @NonNull
    private final LayoutInflater layoutInflater;

    @NonNull
    private TransportOpenContract.Presenter presenter;
    @NonNull
    private final Resources resources;

    @NonNull
    private final SummaryDelegate summaryDelegate;
    @NonNull
    private final StopDelegate stopDelegate;
    @NonNull
    private final CollapseDelegate collapseDelegate;
    @NonNull
    private final FeedbackDelegate feedbackDelegate;
    @NonNull
    private final AdsDelegate adsDelegate;

    @NonNull
    private SlidingPanelAdapter slidingPanelAdapter;

    @BindView(R.id.transport_open_sliding_panel)
    SlidingRecyclerView slidingPanelView;
    @BindView(R.id.transport_open_toolbar)
    View transportToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Starts with anchorOpened, so a subscriber to observeAnchors gets a value at once, before the
     * panel reports any anchor. After that it hands the last settled anchor to each new
     * subscriber.
     */
    @NonNull
    private BehaviorSubject<Anchor> anchorSubject = BehaviorSubject.create(anchorOpened);

    public TransportOpenView(@NonNull View view, @NonNull TransportOpenContract.Presenter presenter) {
        layoutInflater = LayoutInflater.from(view.getContext());
        // Binding must come before any use of slidingPanelView, toolbar or transportToolbar below,
        // since those fields stay null until ButterKnife fills them.
        ButterKnife.bind(this, view);
        this.presenter = presenter;
        resources = view.getResources();

        // The delegates must exist before SlidingPanelAdapter is built, because its constructor
        // registers these fields; built later, it would register nulls.
        summaryDelegate = new SummaryDelegate(layoutInflater);
        stopDelegate = new StopDelegate(layoutInflater);
        collapseDelegate = new CollapseDelegate(layoutInflater);
        feedbackDelegate = new FeedbackDelegate(layoutInflater);
        adsDelegate = new AdsDelegate(layoutInflater);

        slidingPanelAdapter = new SlidingPanelAdapter();
        slidingPanelView.setAdapter(slidingPanelAdapter);
        slidingPanelView.setAnchors(Arrays.asList(anchorHidden, anchorOpened, anchorExpanded));
        slidingPanelView.setFillViewPort(anchorExpanded);
        slidingPanelView.setDecelerateInterpolator(new DecelerateInterpolator());
        // scrollListener and anchorSubject are field initializers, which run before this
        // constructor body, so both are already non-null here.
        slidingPanelView.addOnScrollListener(scrollListener);
        slidingPanelView.addAnchorListener(new SlidingPanel.AnchorStateListener() {
            @Override
            public void onAnchorReached(@NonNull Anchor anchor, boolean userAction, boolean isAnimated) {
                // Only settled anchors are published.
                anchorSubject.onNext(anchor);
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNavigationClick(view);
            }
        });
    }

    /**
     * Scrolls back to the opened anchor from wherever the panel currently is.
     */
    void onNavigationClick(View v) {
        slidingPanelView.smoothScrollToAnchor(anchorOpened);
    }

    /**
     * It is an inner, non-static class so its constructor can read the outer view's delegate
     * fields and inflater. The ProgressDelegate is created here, so nothing outside holds it.
     * Starting with an empty list gives the adapter items before showItems first runs.
     */
    class SlidingPanelAdapter extends CommonItemDelegationAdapter {

        public SlidingPanelAdapter() {
            delegatesManager.addDelegate(summaryDelegate)
                    .addDelegate(new ProgressDelegate(layoutInflater))
                    .addDelegate(stopDelegate)
                    .addDelegate(collapseDelegate)
                    .addDelegate(feedbackDelegate)
                    .addDelegate(adsDelegate);
            setItems(new ArrayList<>());
        }

    }

    @Override
    public void showSummary(Summary summary){
        // The title is the localized vehicle type name, a space, then the line name; for
        // Type.UNKNOWN only the name is used. For example, a type whose name resource reads "Tram"
        // and a name "7" give "Tram 7".
        StringBuilder name = new StringBuilder();
        if (summary.type != Type.UNKNOWN) {
            String type = resources.getString(VehicleTypes.getVehicleTypeRes(summary.type).getTypeName());
            name.append(type).append(" ");
        }
        name.append(summary.name);
        toolbar.setTitle(name.toString());
    }

    @Override
    public void showItems(List<Item> items) {
            // The whole list is replaced and every row rebound, with no per-item change
            // animations.
            slidingPanelAdapter.setItems(items);
            slidingPanelAdapter.notifyDataSetChanged();

        // Identity comparison works because setAnchors received the three static anchor instances.
        // New items reopen a hidden panel so they can be seen.
        if (slidingPanelView.getCurrentAnchor() == anchorHidden) {
            slidingPanelView.smoothScrollToAnchor(anchorOpened);
        }
    }


    @Override
    public Observable<Anchor> observeAnchors() {
        return anchorSubject;
    }

    @Override
    public Observable<Summary> observeSummaryClicks() {
        // Each call builds a new chain, and the expand side effect runs only while someone is
        // subscribed. It fires once per click per subscription, so two subscribers would start the
        // scroll twice.
        return summaryDelegate.clicks()
                .doOnNext(new Action1() {
                    @Override
                    public void call(Object o) {
                        expandPanel((Summary) o);
                    }
                });
    }

    /**
     * The clicked summary is not read; any summary click expands the panel fully.
     */
    void expandPanel(Summary summary){
        slidingPanelView.smoothScrollToAnchor(anchorExpanded);
    }

    /**
     * The stop, expand and feedback click streams come straight from their delegates, with no side
     * effect in this view.
     */
    @Override
    public Observable<Stop> observeStopClicks() {
        return stopDelegate.clicks();
    }

    @Override
    public Observable<ExpandableBlock> observeExpandClicks() {
        return collapseDelegate.clicks();
    }

    @Override
    public Observable<Feedback> observeFeedbackClicks() {
        return feedbackDelegate.clicks();
    }

    /**
     * Does nothing unless at least two rows are attached. The fade depends on the first row only
     * while that row is adapter position 0; once it has scrolled away, alpha is 1.
     */
    private void updateToolbarAlpha(RecyclerView recyclerView) {
        if (recyclerView.getChildCount() > 1) {
            View view = recyclerView.getChildAt(0);
            int pos = recyclerView.getChildAdapterPosition(view);

            // Cross-fade the two toolbars while the first item scrolls under them
            float alpha =  pos == 0 ?  1f - (view.getTop() / ((float)toolbar.getHeight() * 2f)) : 1f;
            // Example: with a 56 px toolbar and the first row's top at 28 px, alpha is 1 - 28/112
            // = 0.75, leaving transportToolbar at 0.25. At top 0 the main toolbar is fully opaque.
            toolbar.setAlpha(alpha);
            transportToolbar.setAlpha(1f - alpha);
        }
    }

    /**
     * Only onScrolled does work: it reapplies the toolbar alpha on every scroll step.
     */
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
}
