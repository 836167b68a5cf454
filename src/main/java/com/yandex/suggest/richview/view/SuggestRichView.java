/*
 * Shows a suggest provider's suggests in a RecyclerView and turns the user's taps and swipes into
 * presenter and listener calls. The constructor reads the layout attributes into fields once.
 * setProvider then builds, from those fields, a SuggestState, a SuggestPresenter with this view as
 * its MVP view, the controller over that presenter, and the adapter wired to suggestBinder.
 * Results arrive in onSuggestsReceived and go to the adapter, while the binder's callbacks go to
 * the presenter's session and its listener.
 */
package com.yandex.suggest.richview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.SuggestProviderInternal;
import com.yandex.suggest.SuggestResponse;
import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.mvp.SuggestMvpView;
import com.yandex.suggest.mvp.SuggestPresenter;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.richview.R;
import com.yandex.suggest.richview.adapters.FullSuggestBinder;
import com.yandex.suggest.richview.adapters.SuggestRichAdapter;
import com.yandex.suggest.richview.adapters.SwipeDeleteHelper;

/**
 * The rich suggest list: the suggests of the query that the controller is given, as rows (words
 * merged into one row) that the user taps to choose a suggest, taps a word or an arrow of to put it
 * into the query, and swipes away to delete it from the history. Its look comes from the
 * SuggestRichView attributes.
 */
public class SuggestRichView extends FrameLayout implements SuggestMvpView {

    private final RecyclerView recyclerView;

    private final boolean showIcons;
    private final boolean showFactSuggests;
    private final int textSuggestsMaxCount;
    private final int deleteMethods;
    private final boolean wordsScrollable;
    private final int wordsMaxLines;
    private final int wordsHorizontalSpacing;
    private final int wordsVerticalSpacing;
    private final int wordsHorizontalPadding;
    private final int wordsTopPadding;
    private final int wordsBottomPadding;
    private final int wordHorizontalPadding;
    /**
     * Not final, unlike the other attributes, because setWriteShowHistorySuggests can change it
     * before or after setProvider.
     */
    private boolean writeShowHistorySuggests;

    /**
     * These are made together in setProvider and are null before it. The binder runs only from the
     * adapter, which setProvider creates after the presenter, so the binder always finds a
     * presenter.
     */
    private SuggestPresenter presenter;
    private PresenterSuggestController controller;
    private SuggestRichAdapter adapter;

    private final FullSuggestBinder suggestBinder = new FullSuggestBinder() {
        @Override
        public void onSuggestSelected(SuggestResponse.BaseSuggest suggest, int index) {
            // The session is finished with the chosen suggest and its row index before the
            // listener hears of the click.
            presenter.finishSession("click_by_mouse", suggest, index);
            if (presenter.suggestListener != null) {
                presenter.suggestListener.onSuggestClicked(suggest);
            }
        }

        @Override
        public void onSuggestDeleted(SuggestResponse.BaseSuggest suggest, int index) {
            // A word's or an insert arrow's row: the suggest's text goes into the query.
            if (presenter.suggestListener != null) {
                presenter.suggestListener.onSuggestTextInserted(suggest.text);
            }
        }

        @Override
        public void bind(SuggestResponse.FullSuggest fullSuggest) {
            // Swiped away: the interactor's add is the one that takes it out of the history.
            presenter.sourceInteractor.addIntentSuggest(fullSuggest);
        }
    };

    public SuggestRichView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The TypedArray is recycled in the finally block, so it is released even when reading an
        // attribute throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuggestRichView);
        try {
            showIcons = a.getBoolean(R.styleable.SuggestRichView_showIcons, false);
            showFactSuggests = a.getBoolean(R.styleable.SuggestRichView_showFactSuggests, true);
            writeShowHistorySuggests = a.getBoolean(R.styleable.SuggestRichView_showHistorySuggests, true);
            // Defaults when the layout leaves an attribute out: 5 text suggests, one line of
            // words, words not scrollable, and zero spacing and padding.
            textSuggestsMaxCount = a.getInt(R.styleable.SuggestRichView_textSuggestsMaxCount, 5);
            deleteMethods = a.getInt(R.styleable.SuggestRichView_deleteMethods, 0);
            wordsScrollable = a.getBoolean(R.styleable.SuggestRichView_wordSuggests_scrollable, false);
            wordsMaxLines = a.getInt(R.styleable.SuggestRichView_wordSuggests_maxLines, 1);
            wordsHorizontalSpacing = a.getDimensionPixelSize(R.styleable.SuggestRichView_wordSuggests_horizontalSpacing, 0);
            wordsVerticalSpacing = a.getDimensionPixelSize(R.styleable.SuggestRichView_wordSuggests_verticalSpacing, 0);
            wordsHorizontalPadding = a.getDimensionPixelSize(R.styleable.SuggestRichView_wordSuggests_horizontalPadding, 0);
            wordsTopPadding = a.getDimensionPixelSize(R.styleable.SuggestRichView_wordSuggests_topPadding, 0);
            wordsBottomPadding = a.getDimensionPixelSize(R.styleable.SuggestRichView_wordSuggests_bottomPadding, 0);
            wordHorizontalPadding = a.getDimensionPixelSize(
                    R.styleable.SuggestRichView_wordSuggests_wordHorizontalPadding, Integer.MIN_VALUE);
        } finally {
            a.recycle();
        }
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new SwipeDeleteHelper.PendingRemoveAnimator());
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Starts showing the provider's suggests, in a state made from the view's attributes. */
    public void setProvider(SuggestProvider provider) {
        // The state is built fresh from the attributes on each call, so a
        // setWriteShowHistorySuggests made earlier is carried in; word suggests are always
        // switched on here.
        SuggestState state = new SuggestState();
        state.showWordSuggests = true;
        state.showFactSuggests = showFactSuggests;
        state.textSuggestsMaxCount = textSuggestsMaxCount;
        state.writeShowSearchHistory = writeShowHistorySuggests;
        presenter = new SuggestPresenter(provider, state, this);
        controller = new PresenterSuggestController(presenter);

        // The cast requires the provider to be a SuggestProviderInternal. Any other implementation
        // throws ClassCastException here, after the presenter and controller have already been
        // replaced.
        SuggestProviderInternal.Parameters parameters = ((SuggestProviderInternal) provider).getParameters();
        adapter = new SuggestRichAdapter(parameters.fontProvider, null, parameters.eventReporter, suggestBinder,
                false, false, true, wordsMaxLines, wordsScrollable,
                wordsHorizontalSpacing, wordsVerticalSpacing, wordsHorizontalPadding, wordsTopPadding, wordsBottomPadding,
                showIcons, wordHorizontalPadding);
        recyclerView.setAdapter(adapter);
        // The swipe helper is made over the same recycler view and given deleteMethods as read
        // from the attributes.
        new SwipeDeleteHelper(getContext(), recyclerView).updateSwipeState(deleteMethods);
    }

    public void setWriteShowHistorySuggests(boolean writeShowHistorySuggests) {
        this.writeShowHistorySuggests = writeShowHistorySuggests;
        // Before setProvider only the field changes, and setProvider later copies it into the new
        // state.
        if (presenter != null) {
            presenter.setWriteShowSearchHistory(writeShowHistorySuggests);
        }
    }

    /** The controller of the provider's session; null until setProvider. */
    public SuggestController getController() {
        return controller;
    }

    @Override
    public void onSuggestsReceived(String query, SuggestsContainer suggestsContainer) {
        // The query is set before the container, so the adapter has both when notifyDataSetChanged
        // rebinds every row. The adapter exists only after setProvider.
        adapter.query = query;
        adapter.setSuggestsContainer(suggestsContainer);
        adapter.notifyDataSetChanged();
    }
}
