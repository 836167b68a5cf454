/*
 * Shows alternative routes as swipeable pages, with a selector strip, a row of filter tabs, and
 * empty and progress placeholders. Routes come from a RouteAlternativesAdapter, and each change it
 * reports runs refresh. Refresh updates visibility, the selector count and the bookmark marks,
 * tells the OnRouteChangedListener which route is current, and rebuilds the tabs. Selecting a tab
 * resets the pager to its first page and applies that tab's filter to the adapter, while swiping
 * updates the selector and notifies the listener.
 */
package ru.yandex.yandexbus.inhouse.route.alter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.function.Predicate;

import java.util.Collections;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.view.BookmarkableSelectorView;

public class RouteAlternativesView extends LinearLayout
{
	@BindView(R.id.alternatives)
	protected ViewPager viewPager;
	@BindView(R.id.alternatives_selector)
	protected BookmarkableSelectorView selector;
	@BindView(R.id.route_page_adapter_tab_container)
	protected TabLayout tabLayout;
	@BindView(android.R.id.empty)
	protected View emptyView;
	@BindView(android.R.id.progress)
	protected MaterialProgressBar progressView;

	/**
	 * One filter tab: its icon resource, whether the tab is dropped when no route matches, the
	 * predicate handed to the adapter, and an id that setActiveFilter and getActiveFilter use to
	 * find the tab, which carries this object as its tag.
	 */
	public static class RouteFilter
	{
		public final int tabIcon;
		public final boolean hideIfEmpty;
		public final Predicate<? super RouteModel> condition;
		public final int filterId;

		public RouteFilter(@DrawableRes int tabIcon, boolean hideIfEmpty, Predicate<? super RouteModel> condition, int filterID)
		{
			this.tabIcon = tabIcon;
			this.hideIfEmpty = hideIfEmpty;
			this.condition = condition;
			this.filterId = filterID;
		}
	}

	@Nullable
	private RouteAlternativesAdapter adapter;

	public interface OnRouteChangedListener
	{
		void onRouteChanged(int position, @Nullable RouteModel route);
	}

	private OnRouteChangedListener routeChangedListener;
	/**
	 * Only consulted when the adapter has no routes: true shows the progress bar, false the empty
	 * view.
	 */
	private boolean loading;

	private List<RouteFilter> filters = Collections.emptyList();

	/**
	 * True while rebuildTabs removes and re-adds tabs; onTabSelected then only recolours icons
	 * instead of resetting the page and the filter.
	 */
	private boolean rebuildingTabs;

	@SuppressWarnings("WeakerAccess")
	public RouteAlternativesView(Context context)
	{
		this(context, null);
	}

	@SuppressWarnings("WeakerAccess")
	public RouteAlternativesView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public RouteAlternativesView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}

	private void init(Context context, AttributeSet attrs, int defStyle)
	{
		setOrientation(LinearLayout.VERTICAL);
		setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.background_gray, context.getTheme()));
		LayoutInflater.from(context).inflate(R.layout.alternative_routes, this, true);
		ButterKnife.bind(this);
		viewPager.addOnPageChangeListener(pageListener);
		tabLayout.addOnTabSelectedListener(tabListener);
	}

	/**
	 * The first filter becomes active and its tab is selected; an empty list hides the tab row and
	 * makes the adapter show all routes. The adapter is only updated if one is already set.
	 */
	public void setFilters(@NonNull List<RouteFilter> filters)
	{
		this.filters = filters;
		tabLayout.removeAllTabs();
		if (filters.isEmpty()) {
			tabLayout.setVisibility(GONE);
			if (adapter != null) {
				adapter.setFilter(RouteAlternativesAdapter.ALL_ROUTES_FILTER);
			}
		} else {
			tabLayout.setVisibility(VISIBLE);
			if (adapter != null) {
				adapter.setFilter(filters.get(0).condition);
			}
			rebuildTabs(0);
		}
	}

	/**
	 * Selects the first tab whose filter has this id; with no match the selection stays as it is,
	 * and a tab dropped by hideIfEmpty cannot be reached this way.
	 */
	public void setActiveFilter(int filterID)
	{
		int tabsCount = tabLayout.getTabCount();
		for (int i = 0; i < tabsCount; i++) {
			TabLayout.Tab tab = tabLayout.getTabAt(i);
			RouteFilter filter = (RouteFilter) tab.getTag();
			if (filter.filterId == filterID) {
				tab.select();
				break;
			}
		}
	}

	public int getActiveFilter() {
		TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
		RouteFilter filter = (RouteFilter) tab.getTag();
		return filter.filterId;
	}

	private TabLayout.Tab createTab(RouteFilter filter)
	{
		TabLayout.Tab tab = tabLayout.newTab();
		// mutate gives this icon its own drawable state, so the tints applied here and by the tab
		// listener do not recolour other uses of the same resource.
		Drawable icon = DrawableCompat.wrap(ResourcesCompat.getDrawable(getResources(), filter.tabIcon, null));
		DrawableCompat.setTint(icon.mutate(), ResourcesCompat.getColor(getResources(), R.color.tab_unselected_tint, null));
		tab.setIcon(icon);
		tab.setTag(filter);
		return tab;
	}

	private TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener()
	{
		@Override
		public void onTabSelected(TabLayout.Tab tab)
		{
			if (tab != null) {
				DrawableCompat.setTint(tab.getIcon(), ResourcesCompat.getColor(getResources(), R.color.tab_selected_tint, null));
				if (adapter != null && !rebuildingTabs) {
					// The pager returns to page 0 so the newly filtered list is shown from its
					// first route.
					viewPager.setCurrentItem(0);
					RouteFilter filter = (RouteFilter) tab.getTag();
					adapter.setFilter(filter.condition);
				}
			}
		}

		@Override
		public void onTabUnselected(TabLayout.Tab tab)
		{
			if (tab != null) {
				DrawableCompat.setTint(tab.getIcon(), ResourcesCompat.getColor(getResources(), R.color.tab_unselected_tint, null));
			}
		}

		@Override
		public void onTabReselected(TabLayout.Tab tab)
		{

		}
	};

	public void setOnRouteChangedListener(OnRouteChangedListener listener)
	{
		routeChangedListener = listener;
	}

	public void setRoutesAdapter(@Nullable RouteAlternativesAdapter adapter)
	{
		// Detaching the observer from the old adapter keeps its later changes from refreshing this
		// view.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		if (this.adapter != null) {

			viewPager.setAdapter(this.adapter);

			this.adapter.registerDataSetObserver(dataObserver);
			// Refreshing right away syncs the selector, tabs and listener with the new adapter's
			// current routes.
			refresh();
		}
	}

	public void setLoading(boolean isLoading)
	{
		// Repeated calls with the same value do nothing.
		if (isLoading != loading) {
			loading = isLoading;
			updateVisibility();
		}
	}

	public void setBookmarked(int pos, boolean marked)
	{
		selector.setBookmarked(pos, marked);
	}

	/**
	 * Routes present shows the pager; no routes while loading shows the progress bar; no routes
	 * otherwise shows the empty view. Without an adapter nothing changes.
	 */
	private void updateVisibility()
	{
		if (adapter != null) {
			if (adapter.getCount() > 0) {
				viewPager.setVisibility(VISIBLE);
				progressView.setVisibility(GONE);
				emptyView.setVisibility(GONE);
			} else {
				viewPager.setVisibility(GONE);
				if (loading) {
					progressView.setVisibility(VISIBLE);
					emptyView.setVisibility(GONE);
				} else {
					progressView.setVisibility(GONE);
					emptyView.setVisibility(VISIBLE);
				}
			}
		}
	}

	private void refresh()
	{
		updateVisibility();

		if (adapter != null) {
			int itemCount = adapter.getCount();

			selector.setItemCount(itemCount);
			if (itemCount > 0) {
				for (int i = 0; i < itemCount; i++) {
					setBookmarked(i, adapter.getItem(i).isBookmarked());
				}

				// The pager's current position is kept and mirrored to the selector, and the
				// listener gets that route; an empty adapter reports position -1 with a null route
				// instead.
				int pos = viewPager.getCurrentItem();
				selector.setSelected(pos);
				viewPager.setCurrentItem(pos);
				routeChangedListener.onRouteChanged(pos, adapter.getItem(pos));
			}
			else {
				routeChangedListener.onRouteChanged(-1, null);
			}

			int selected = tabLayout.getSelectedTabPosition();
			TabLayout.Tab selectedTab = tabLayout.getTabAt(selected);
			// Passes the selected tab's index in filters so the same filter stays selected after
			// the rebuild, or -1 when no tab is selected.
			rebuildTabs(selectedTab != null ? filters.indexOf(selectedTab.getTag()) : -1);
		}
	}

	/**
	 * Re-adds one tab per filter in list order, skipping a hideIfEmpty filter with no matching
	 * route; the tab at filter index selected is added as selected. For example, with filters [A
	 * hidden-when-empty with no matches, B] and selected 1, only B is added, and it is selected.
	 */
	private void rebuildTabs(int selected)
	{
		int filtersCount = filters.size();
		rebuildingTabs = true;
		tabLayout.removeAllTabs();
		for (int i = 0; i < filtersCount; i++) {
			RouteFilter filter = filters.get(i);
			if (!filter.hideIfEmpty || adapter == null || !adapter.filterRoutes(filter.condition).isEmpty()) {
				tabLayout.addTab(createTab(filter), selected == i);
			}
		}
		rebuildingTabs = false;
	}

	private DataSetObserver dataObserver = new DataSetObserver()
	{
		@Override
		public void onChanged()
		{
			refresh();
		}
	};

	private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener()
	{
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
		{
		}

		@Override
		public void onPageSelected(int position)
		{
			if (adapter != null) {
				RouteModel route = adapter.getItem(position);
				selector.setSelected(position);
				routeChangedListener.onRouteChanged(position, route);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state)
		{
		}
	};
}
