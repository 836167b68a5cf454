/*
 * Connects an address-search screen to Rx streams. User input (typing, the keyboard search action,
 * clear, back, and picks from the history, suggestion and result lists) goes out as Observables,
 * and loading events come in through Observers that choose which of three containers is shown:
 * history, suggestions or search results. The field currentText is shared by the text-change
 * filter and setQuery, so text the code writes itself is not sent back as a user query. The
 * constructor binds all views, builds the adapters and focuses the field with the keyboard shown.
 * Back clicks and most selection streams hide the keyboard before subscribers see the event.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.GeoObjectCollection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.yandex.maps.toolkit.suggestservices.SuggestModel;
import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.adapter.AddressSearchResultsAdapter;
import ru.yandex.yandexbus.inhouse.adapter.AddressSuggestResultsAdapter;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.SpaceItemDecoration;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.item.AddressHistoryItem;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.item.SectionHeaderItem;
import ru.yandex.yandexbus.inhouse.fragment.searchaddress.item.LocationPickItem;
import ru.yandex.yandexbus.inhouse.model.LoadingDataEvent;
import ru.yandex.yandexbus.inhouse.utils.helper.KeyboardHelper;
import ru.yandex.yandexbus.inhouse.view.SpacesItemDecoration;

import rx.Emitter;
import rx.Observable;
import rx.Observer;
import rx.observers.Observers;
import rx.subjects.PublishSubject;

public class SearchAddressView implements SearchAddressContract.View {

    /**
     * Taken from the parent view and used for layout managers, adapters and string resources.
     */
    private final Context context;
    /**
     * Emits the field text after each edit, except text equal to currentText, and stores each
     * emitted value back into currentText.
     */
    private final Observable<String> textChanges;
    private final Observable<String> editorActions;
    private final Observable<Void> stopClicks;
    /**
     * Fed directly by the suggestion adapter's click callback.
     */
    final PublishSubject<SuggestModel> suggestSubject = PublishSubject.create();
    /**
     * Fed by the search-results adapter with the GeoObject taken from the clicked item.
     */
    final PublishSubject<GeoObject> geoObjectSubject = PublishSubject.create();
    private final Observable<Void> backClicks;
    @BindView(R.id.searchEditText)
    EditText searchLineEditText;
    @BindView(R.id.searchButtonStop)
    ImageView searchButtonStop;
    @BindView(R.id.searchProgressBar)
    View searchProgressBar;
    @BindView(R.id.history_results)
    View historyContainer;
    @BindView(R.id.suggest_results)
    View suggestContainer;
    @BindView(R.id.search_results)
    View searchContainer;
    @BindView(R.id.not_found)
    View noResults;
    @BindView(R.id.searchAddressList)
    RecyclerView suggestAddressList;
    @BindView(R.id.searchAddressHistoryList)
    RecyclerView historyAddressList;
    @BindView(R.id.searchAddressFoundVariantList)
    RecyclerView searchAddressFoundVariantList;
    @BindView(R.id.linearLayout)
    View focusSink;
    @BindView(R.id.searchAddressButtonBack)
    View backButton;
    /**
     * Last known query, written by setQuery and by the textChanges stream; starting it empty means
     * an empty field is never emitted as a change until other text has been seen.
     */
    String currentText = "";
    /**
     * Always placed first in the history list, whether or not history is empty.
     */
    LocationPickItem locationPickItem;
    SectionHeaderItem sectionHeaderItem;
    RouteHistoryAddressAdapter historyAdapter;
    private final AddressSuggestResultsAdapter suggestAdapter;
    private final AddressSearchResultsAdapter searchResultsAdapter;

    /**
     * The parent must contain every bound id, and ButterKnife.bind has to run before any view
     * field is touched, because they are null until then.
     */
    public SearchAddressView(View parent) {
        ButterKnife.bind(this, parent);
        context = parent.getContext();
        // INVISIBLE keeps the spinner's space in the layout, so the search line does not shift
        // when it appears.
        searchProgressBar.setVisibility(View.INVISIBLE);

        historyContainer.setVisibility(View.VISIBLE);
        suggestContainer.setVisibility(View.GONE);
        searchContainer.setVisibility(View.GONE);

        // Runs before any TextWatcher is attached, so this write emits nothing.
        searchLineEditText.setText(currentText);

        // Each subscription attaches its own TextWatcher and removes it on unsubscribe; BUFFER
        // keeps every edit if the subscriber falls behind.
        textChanges = Observable
                .<String>create(emitter -> {
                    TextWatcher watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            emitter.onNext(s.toString());
                        }
                    };
                    searchLineEditText.addTextChangedListener(watcher);
                    emitter.setCancellation(() -> searchLineEditText.removeTextChangedListener(watcher));
                }, Emitter.BackpressureMode.BUFFER)
                // skip text that equals the last known query (e.g. set via setQuery)
                .filter(s -> !s.equals(currentText))
                .doOnNext(s -> currentText = s);

        // Only IME_ACTION_SEARCH emits the field text and returns true to consume the action;
        // other actions return false so the default handling still runs. Unsubscribing clears the
        // listener.
        editorActions = Observable.<String>create(emitter -> {
            TextView.OnEditorActionListener actionListener = (v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    emitter.onNext(v.getText().toString());
                    return true;
                }
                return false;
            };
            searchLineEditText.setOnEditorActionListener(actionListener);
            emitter.setCancellation(() -> searchLineEditText.setOnEditorActionListener(null));
        }, Emitter.BackpressureMode.BUFFER);

        // Clearing goes through setQuery(""), which sets currentText before the field changes, so
        // the resulting empty-text edit is filtered out of textChanges. The clear happens only
        // while someone is subscribed.
        stopClicks = RxView.clicks(searchButtonStop)
                .doOnNext(aVoid -> setQuery(""));

        backClicks = RxView.clicks(backButton);

        locationPickItem = new LocationPickItem();
        sectionHeaderItem = new SectionHeaderItem(context.getString(R.string.history_adress));

        historyAddressList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        historyAddressList.addItemDecoration(new SpaceItemDecoration(parent.getResources().getDimensionPixelSize(R.dimen.fav_list_card_margin)));
        historyAdapter = new RouteHistoryAddressAdapter(context);
        // Starts empty until getHistoryObserver delivers items.
        historyAdapter.setItems(Collections.emptyList());

        historyAddressList.setAdapter(historyAdapter);

        // A suggestion click is pushed straight into suggestSubject.
        suggestAdapter = new AddressSuggestResultsAdapter(Collections.emptyList(), suggestSubject::onNext);
        suggestAddressList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        suggestAddressList.setAdapter(suggestAdapter);

        searchResultsAdapter = new AddressSearchResultsAdapter(Collections.emptyList(), item -> geoObjectSubject.onNext(item.getObj()));
        searchAddressFoundVariantList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Result rows get a fixed spacing value of 16.
        searchAddressFoundVariantList.addItemDecoration(new SpacesItemDecoration(16));
        searchAddressFoundVariantList.setAdapter(searchResultsAdapter);


        // Focus and keyboard are requested once, at construction, so the user can type at once.
        searchLineEditText.requestFocus();
        KeyboardHelper.showKeyboard(searchLineEditText);


    }


    @Override
    public Observable<Void> getCloseClicks() {
        // The keyboard is hidden before the subscriber handles the click.
        return backClicks.doOnNext(aVoid -> hideKeyboard());
    }

    @Override
    public Observable<Void> getClearClicks() {
        return stopClicks;
    }

    @Override
    public Observable<String> getQueryChanges() {
        return textChanges;
    }

    @Override
    public Observable<String> getQuerySubmits() {
        return editorActions;
    }

    @Override
    public Observable<Void> getMapPickClicks() {
        return historyAdapter.getLocationPickClicks().doOnNext(aVoid -> hideKeyboard());
    }

    @Override
    public Observable<SuggestModel> getSuggestSelections() {
        // Unlike the other selection streams, this one leaves the keyboard open; asObservable
        // stops callers from pushing into the subject.
        return suggestSubject.asObservable();
    }

    @Override
    public Observable<GeoObject> getGeoObjectSelections() {
        return geoObjectSubject.asObservable().doOnNext(aVoid -> hideKeyboard());
    }

    @Override
    public Observable<AddressHistoryItem> getHistorySelections() {
        return historyAdapter.getAddressClicks().doOnNext(aVoid -> hideKeyboard());
    }

    @Override
    public Observable<Void> getCurrentLocationClicks() {
        return historyAdapter.getLocationPickCancels().doOnNext(aVoid -> hideKeyboard());
    }

    @Override
    public Observer<List<? extends AddressHistoryItem>> getHistoryObserver() {
        // Builds the list from scratch each time: the location-pick item always comes first, and
        // the header plus history follow only when there is history. For example, two history
        // entries a and b give [pick, header, a, b], and an empty list gives [pick]. The list is
        // raw because it mixes item types.
        return Observers.create(items -> {
            List adapterItems = new ArrayList<>();
            adapterItems.add(locationPickItem);
            if (items.size() > 0) {
                adapterItems.add(sectionHeaderItem);
                adapterItems.addAll(items);
            }
            historyAdapter.setItems(adapterItems);
            // A full refresh, because the whole list has been replaced.
            historyAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public Observer<LoadingDataEvent<List<SuggestModel>>> getSuggestObserver() {
        return Observers.create(listDataEvent -> {
            // LOADING shows the spinner and stop button in the suggestion view. LOADED hides the
            // spinner and fills the results. CANCEL hides both and returns to history. ERROR only
            // hides the spinner and leaves the visible container as it was.
            switch (listDataEvent.state) {
                case LOADING:
                    searchButtonStop.setVisibility(View.VISIBLE);
                    searchProgressBar.setVisibility(View.VISIBLE);
                    showSuggestState();
                    break;
                case LOADED:
                    searchProgressBar.setVisibility(View.INVISIBLE);
                    searchButtonStop.setVisibility(View.VISIBLE);
                    showSuggestState();
                    // Passes the field text as it is when the results arrive, not the query that
                    // produced them. showSuggestState runs first because it hides the not-found
                    // view, which showSuggestResults may then show again.
                    showSuggestResults(searchLineEditText.getText().toString(), listDataEvent.data);
                    break;
                case CANCEL:
                    searchProgressBar.setVisibility(View.INVISIBLE);
                    searchButtonStop.setVisibility(View.INVISIBLE);
                    showHistoryState();
                    break;
                case ERROR:
                    searchProgressBar.setVisibility(View.INVISIBLE);
                    break;
            }
        });
    }

    @Override
    public Observer<LoadingDataEvent<List<GeoObjectCollection.Item>>> getGeoObjectObserver() {
        return Observers.create(listDataEvent -> {
            // Same state handling as the suggestion observer, but it drives the search-results
            // container.
            switch (listDataEvent.state) {
                case LOADING:
                    searchProgressBar.setVisibility(View.VISIBLE);
                    searchButtonStop.setVisibility(View.VISIBLE);
                    showSearchState();
                    break;
                case LOADED:
                    searchProgressBar.setVisibility(View.INVISIBLE);
                    searchButtonStop.setVisibility(View.VISIBLE);
                    showSearchState();
                    // Must follow showSearchState, which hides the not-found view, so an empty
                    // result list can show it again.
                    showSearchResults(listDataEvent.data);
                    break;
                case CANCEL:
                    searchProgressBar.setVisibility(View.INVISIBLE);
                    searchButtonStop.setVisibility(View.INVISIBLE);
                    showHistoryState();
                    break;
                case ERROR:
                    searchProgressBar.setVisibility(View.INVISIBLE);
                    break;
            }
        });
    }

    @Override
    public void showQuery(@NonNull String query) {
            // Goes through setQuery, so the displayed query is not echoed back through
            // getQueryChanges.
            setQuery(query);
    }

    /**
     * currentText is set before setText, so the watcher's afterTextChanged value matches it and is
     * dropped. For example, setQuery("Main St") sets currentText to "Main St", the watcher emits
     * "Main St", and the filter discards it.
     */
    final void setQuery(@NonNull String query) {
        currentText = query;
        searchLineEditText.setText(query);
        // Moves the cursor to the end of the new text so further typing appends; this does not
        // depend on the layout, which may be null before the first layout pass.
        Selection.setSelection(searchLineEditText.getText(), searchLineEditText.length());
    }

    private void showSearchResults(List<GeoObjectCollection.Item> searchResults) {
        searchResultsAdapter.setItems(searchResults);
        // An empty result list shows the not-found view instead of an empty list.
        noResults.setVisibility(searchResults.isEmpty() ? View.VISIBLE : View.GONE);
    }

    final void showSuggestResults(String finishedText, List<SuggestModel> suggests) {
        suggestAdapter.updateSuggestions(suggests, finishedText);
        noResults.setVisibility(suggests.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Each show*State method leaves exactly one of the three containers visible and hides the
     * not-found view.
     */
    final void showSuggestState() {
        suggestContainer.setVisibility(View.VISIBLE);
        historyContainer.setVisibility(View.GONE);
        searchContainer.setVisibility(View.GONE);
        noResults.setVisibility(View.GONE);
    }

    final void showHistoryState() {
        historyContainer.setVisibility(View.VISIBLE);
        searchContainer.setVisibility(View.GONE);
        suggestContainer.setVisibility(View.GONE);
        noResults.setVisibility(View.GONE);
    }

    final void showSearchState() {
        historyContainer.setVisibility(View.GONE);
        searchContainer.setVisibility(View.VISIBLE);
        suggestContainer.setVisibility(View.GONE);
        noResults.setVisibility(View.GONE);
    }

    @Override
    public void hideKeyboard() {
        KeyboardHelper.hideKeyboard(searchLineEditText);
        focusSink.requestFocus();
    }
}
