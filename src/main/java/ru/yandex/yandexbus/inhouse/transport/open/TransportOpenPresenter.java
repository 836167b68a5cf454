/*
 * Drives the open-transport screen. On attach it combines the panel anchor, summary, stops, ads
 * and a refresh subject into one item list for the view, and it routes view clicks to the
 * repository and navigator. Two expand flags are toggled by block clicks and reset when the panel
 * reaches the opened anchor. They decide how stops are folded into expandable blocks. A collapsed
 * leading fold shows only the stop just before the first estimated one. A collapsed middle fold
 * keeps only the first estimated stop and the last stop.
 */
package ru.yandex.yandexbus.inhouse.transport.open;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.yandex.maps.uikit.slidingpanel.Anchor;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.transport.open.items.ExpandableBlock;
import ru.yandex.yandexbus.inhouse.transport.open.items.Progess;
import ru.yandex.yandexbus.inhouse.transport.open.items.Stop;
import ru.yandex.yandexbus.inhouse.transport.open.items.Summary;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.subjects.BehaviorSubject;

public class TransportOpenPresenter extends AbsBasePresenter<TransportOpenContract.View> implements
		TransportOpenContract.Presenter {

	/**
	 * Seeded with an empty list so combineLatest can emit before any toggle; each later emission
	 * just triggers a rebuild of the item list.
	 */
	private final BehaviorSubject<List<Item>> itemsSubject;
	private TransportOpenRepository repository;
	private TransportOpenNavigator navigator;
	/**
	 * Expansion state of the leading and middle stop folds, where false means collapsed;
	 * buildItems reads these and may reset them.
	 */
	private boolean firstBlockExpanded;
	private boolean middleBlockExpanded;

	public TransportOpenPresenter(final TransportOpenRepository repository, final TransportOpenNavigator navigator) {
		itemsSubject = BehaviorSubject.create(Collections.<Item>emptyList());
		firstBlockExpanded = false;
		middleBlockExpanded = false;
		this.repository = repository;
		this.navigator = navigator;
	}

	@Override
	public void attachView(@NonNull final TransportOpenContract.View view) {
		super.attachView(view);

		// Items reach the view on the main thread, and errors from the combined stream go to the
		// empty handler.
		final Subscription itemsSubscription = createItemsObservable().subscribe(getView()::showItems, Actions.empty());

		addSubscription(itemsSubscription, repository.getSummaries().subscribe(getView()::showSummary));

		// Each expand click flips one of the two flags and re-emits the subject, so the list is
		// rebuilt.
		final Subscription clicksSubscription = view.observeExpandClicks().subscribe(this::toggleExpandState);

		// Stop clicks clear map overlays through doOnNext before the navigator opens the stop;
		// only the hidden anchor reaches onAnchorChanged, which navigates back.
		addSubscription(clicksSubscription
				, view.observeSummaryClicks().subscribe()
				, view.observeStopClicks().doOnNext(this::onStopClick).subscribe(navigator::openStop)
				, view.observeFeedbackClicks().subscribe(navigator::openFeedback)
				, view.observeAnchors().filter(anchor -> anchor == TransportOpenView.anchorHidden).subscribe(this::onAnchorChanged));
	}

	@SuppressWarnings("UnusedParameters")
	void onStopClick(final Stop stop) {
		repository.clearOverlays();
	}

	void onAnchorChanged(final Anchor anchor) {
		navigator.navigateBack();
	}

	public void resumeView(@NonNull TransportOpenContract.View view) {

		// On resume, overlays are cleared when the repository's transport model reports that it is
		// not active.
		if (!repository.getTransportModel().isActive()) {
			repository.clearOverlays();
		}
	}

	private void toggleExpandState(@NonNull final ExpandableBlock block) {
		// Both FIRST states belong to the leading fold, and any other state toggles the middle
		// fold.
		if (block.state == ExpandableBlock.ExpandState.FIRST_COLLAPSE || block.state == ExpandableBlock.ExpandState.FIRST_EXPAND) {
			firstBlockExpanded = !firstBlockExpanded;
		} else {
			middleBlockExpanded = !middleBlockExpanded;
		}
		// emitting again makes the item list get rebuilt with the new state
		itemsSubject.onNext(Collections.<Item>emptyList());
	}

	private Observable<List<Item>> createItemsObservable() {
		// combineLatest emits only after every source has emitted once, then again on any later
		// change, calling buildItems each time.
		return Observable.combineLatest(getView().observeAnchors(), repository.getSummaries(), repository.getStops(), repository.getAds(), itemsSubject, this::buildItems)
				.observeOn(AndroidSchedulers.mainThread());
	}

	List<Item> buildItems(final Anchor anchor, final Summary summary, final List<Stop> stops, final List ads, final List<Item> previous) {
		final List<Item> result = new ArrayList<>();

		// The summary always comes first; while the stop list is empty a progress item stands in
		// for the stops and ads are left out.
		result.add(summary);

		if (stops.isEmpty()) {
			result.add(new Progess());
		} else {
			result.addAll(buildStopItems(stops, anchor));
			result.addAll(ads);
		}

		return result;
	}

	// Stops before the first one with an estimate and the stops in the middle are folded into expandable blocks.
	private List<Item> buildStopItems(List<Stop> stops, Anchor anchor) {
		final List<Item> result = new ArrayList<>();

		// If the first stop is not an estimated route, every stop is shown with no folds.
		if (!stops.isEmpty() && !stops.get(0).isEstimatedRoute()) {
			result.addAll(stops);
			return result;
		}

		// Defaults to the list size when no stop has an estimate, so the leading fold covers all
		// stops and the middle count becomes negative.
		int firstEstimatedIndex = stops.size();
		for (int i = 0; i < stops.size(); i++) {
			final Stop stop = stops.get(i);
			if (stop.getEstimated() != null) {
				firstEstimatedIndex = i;
				break;
			}
		}

		// Reaching the opened anchor resets both folds to collapsed, so each rebuild at that
		// anchor starts folded.
		if (anchor == TransportOpenView.anchorOpened) {
			firstBlockExpanded = false;
			middleBlockExpanded = false;
		}

		final int firstVisible = 0;
		final int firstExpandableFirstVisible = firstEstimatedIndex;
		// The middle fold leaves out the first estimated stop and the last stop: with 10 stops and
		// the first estimate at index 4, it counts 4.
		final int firstExpandableCount = stops.size() - firstEstimatedIndex - 2;

		final ExpandableBlock firstBlock = new ExpandableBlock(firstBlockExpanded ? ExpandableBlock.ExpandState.FIRST_COLLAPSE :
				ExpandableBlock.ExpandState.FIRST_EXPAND, firstEstimatedIndex);

		final ExpandableBlock secondBlock = new ExpandableBlock(middleBlockExpanded ? ExpandableBlock.ExpandState.MIDDLE_COLLAPSE :
				ExpandableBlock.ExpandState.MIDDLE_EXPAND, firstExpandableCount);

		final int firstVisibleFromStart = firstVisible;
		final int visibleFromStartLastIndex = firstVisible + firstBlock.count;
		if (firstBlock.count > 2) {
			// Collapsed shows only the stop just before the first estimate: count 4 gives delta 3
			// and subList(3, 4), while expanded shows stops 0 to 3.
			final int delta = firstBlockExpanded ? 0 : firstBlock.count - 1;
			// The fold header is added unless the panel is at the opened anchor, except when the
			// fold spans every stop.
			if (anchor != TransportOpenView.anchorOpened || firstBlock.count == stops.size()) {
				result.add(firstBlock);
			}
			result.addAll(stops.subList(firstVisibleFromStart + delta, visibleFromStartLastIndex));
		} else {
			result.addAll(stops.subList(firstVisibleFromStart, visibleFromStartLastIndex));
		}

		final int firstVisibleBeforeEnd = firstExpandableFirstVisible;
		final int visibleBeforeEndLastIndex = stops.size();
		if (secondBlock.count > 2) {
			// Collapsed keeps only the last stop: with 10 stops and index 4, delta 5 gives
			// subList(9, 10), while expanded delta 1 gives stops 5 to 9 after stop 4.
			final int delta = middleBlockExpanded ? 1 : visibleBeforeEndLastIndex - firstVisibleBeforeEnd - 1;
			result.add(stops.get(firstExpandableFirstVisible));
			result.add(secondBlock);
			result.addAll(stops.subList(firstVisibleBeforeEnd + delta, visibleBeforeEndLastIndex));
		} else {
			// With two or fewer middle stops, or no estimate at all, every stop from the first
			// estimated index on is shown; an index equal to size gives an empty sublist.
			result.addAll(stops.subList(firstVisibleBeforeEnd, visibleBeforeEndLastIndex));
		}

		return result;
	}
}
