/*
 * Builds a search-results card: the constructor copies the first page of results and the total
 * count, createCard inflates the card and fills it with either a not-found view or a count header
 * plus one row per result, and addItems appends later pages. Paging goes through the listener.
 * While it reports more results, a progress bar sits after the rows, and once the bar scrolls into
 * the scroll view's visible area, onLoadMore is requested. The next addItems call removes that bar
 * before adding its rows. Row taps go back to the listener with a position and the item.
 */
package ru.yandex.yandexbus.inhouse.overlay.search;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.SearchPointModel;
import ru.yandex.yandexbus.inhouse.utils.ui.CardViewWrapper;
import ru.yandex.yandexbus.inhouse.utils.util.ResourcesUtils;
import com.sothree.slidinguppanel.LockableScrollView;

public class SearchCardItem {
    private Context context;
    private ViewGroup cardView;
    private LockableScrollView scrollView;
    /**
     * Holds the inflated list layout; it is set only when createCard finds results, and
     * addResultViews writes into it.
     */
    private View listView;
    private List<SearchPointModel> items = new ArrayList<>();
    private SearchCardListener listener;
    /**
     * Total shown in the header; addItems does not change it.
     */
    private int resultCount;

    public SearchCardItem(Context context, List<SearchPointModel> searchPointModelList, int resCount) {
        this.context = context;
        // The results are copied, so later changes to the caller's list do not reach the card; a
        // null list makes addAll throw.
        items.addAll(searchPointModelList);
        resultCount = resCount;
    }

    public void setListener(SearchCardListener listener) {
        this.listener = listener;
    }

    public CardViewWrapper createCard() {
        cardView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.card_layout, null, false);
        // The spinner, error text and the three buttons of the shared card layout are hidden,
        // since this card shows only results.
        View loadingSpinner = cardView.findViewById(R.id.loading_spinner);
        loadingSpinner.clearAnimation();
        loadingSpinner.setVisibility(View.GONE);
        cardView.findViewById(R.id.error_text).setVisibility(View.GONE);
        cardView.findViewById(R.id.raiway_button).setVisibility(View.GONE);
        cardView.findViewById(R.id.underground_button).setVisibility(View.GONE);
        cardView.findViewById(R.id.feedback_button).setVisibility(View.GONE);
        scrollView = (LockableScrollView) cardView.findViewById(R.id.footer_scrollable_layout);
        // With no results, the header is added without setting its count text, and the not-found
        // layout is shown with its subtitle hidden.
        if (items == null || items.isEmpty()) {
            ViewGroup cardHeader = (ViewGroup) cardView.findViewById(R.id.card_header);
            View header = LayoutInflater.from(context).inflate(R.layout.search_card_header, null, false);

            cardHeader.addView(header);
            cardHeader.invalidate();

            final View notFoundView = LayoutInflater.from(context).inflate(R.layout.layout_search_not_found, null, false);
            notFoundView.setVisibility(View.VISIBLE);
            notFoundView.findViewById(R.id.sub_title).setVisibility(View.GONE);

            ViewGroup cardContentView = (ViewGroup) cardView.findViewById(R.id.card_content);
            cardContentView.addView(notFoundView);
            cardContentView.invalidate();
        }else {
            addCountHeader((View)cardView);
            addItemsList(cardView);
        }
        scrollView.setVisibility(View.VISIBLE);
        CardViewWrapper wrapper = new CardViewWrapper(cardView, CardViewWrapper.CardType.SEARCH);
        wrapper.setExpandable(false);
        return wrapper;
    }

    /**
     * Appends a later page; createCard must already have run with a non-empty list, because the
     * rows go into listView.
     */
    public void addItems(final List<SearchPointModel> data){
        items.addAll(data);
        addResultViews(data);
    }

    private void addResultViews(final List<SearchPointModel> data){
        ViewGroup listContainerView = (ViewGroup) listView.findViewById(R.id.card_list_container);
        listContainerView.setBackgroundResource(0);
        // A progress bar left as the last child is the loader from the previous page; removing it
        // keeps the new rows and any new loader at the end.
        if(listContainerView.getChildCount() > 0 &&
                listContainerView.getChildAt(listContainerView.getChildCount() - 1) instanceof ProgressBar){
            listContainerView.removeViewAt(listContainerView.getChildCount() - 1);
        }
        // index restarts at zero on every call, so positions count within the batch passed: a
        // second page of three items reports positions 1, 2 and 3.
        int index = 0;
        for(SearchPointModel item: data){
            View view = LayoutInflater.from(context).inflate(R.layout.item_search_result, null);
            ((TextView)view.findViewById(R.id.name)).setText(item.getTitle());
            ((TextView)view.findViewById(R.id.description)).setText(item.getAddress());
            // A null distance hides the field instead of leaving it empty.
            if(item.getDistance() != null) {
                ((TextView) view.findViewById(R.id.distance)).setText(item.getDistance());
            }else {
                view.findViewById(R.id.distance).setVisibility(View.GONE);
            }
            final int pos = index + 1;
            view.findViewById(R.id.item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onItemClick(pos, item);
                    }
                }
            });
            listContainerView.addView(view);
            index++;
        }
        // The loader is only added while a listener reports more results, so without a listener
        // paging never starts.
        if(listener != null && listener.hasMore()){
            final ProgressBar progressBar = new ProgressBar(context);
            // Requests the next page once the loader scrolls into view
            progressBar.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    final Rect loaderRect = new Rect();
                    // The bar counts as shown only when part of it is visible on screen and that
                    // part overlaps the scroll view's visible area.
                    final boolean loaderShown = progressBar.getGlobalVisibleRect(loaderRect);
                    final Rect scrollRect = new Rect();
                    scrollView.getGlobalVisibleRect(scrollRect);
                    if(listener != null) {
                        if (loaderShown && Rect.intersects(scrollRect, loaderRect)) {
                            // The scroll listener removes itself before loading, so one loader
                            // triggers onLoadMore at most once even as scrolling continues.
                            progressBar.getViewTreeObserver().removeOnScrollChangedListener(this);
                            if (listener.hasMore()) {
                                listener.onLoadMore();
                            }
                        }
                    }
                }
            });
            listContainerView.addView(progressBar);
        }

    }

    private void addItemsList(ViewGroup cardView){
        listView = LayoutInflater.from(context).inflate(R.layout.card_items_list, null);
        addResultViews(items);
        ViewGroup cardContentView = (ViewGroup) cardView.findViewById(R.id.card_content);
        cardContentView.addView(listView);
    }

    private void addCountHeader(View cardView) {
        ViewGroup cardHeader = (ViewGroup) cardView.findViewById(R.id.card_header);
        View header = LayoutInflater.from(context).inflate(R.layout.search_card_header, null, false);
        TextView name = (TextView) header.findViewById(R.id.search_count);
        // resultCount picks the plural form and also fills the format argument, so 5 selects the
        // form used for five and inserts 5.
        name.setText(ResourcesUtils.getQuantityString(context.getResources(), R.plurals.search_count, resultCount, resultCount));
        cardHeader.addView(header);
        cardHeader.invalidate();
    }

    /**
     * hasMore is asked before a loader is added and again before onLoadMore fires, so a change in
     * between cancels the request.
     */
    public interface SearchCardListener {
        void onLoadMore();
        void onItemClick(int position, SearchPointModel item);
        boolean hasMore();
    }
}
