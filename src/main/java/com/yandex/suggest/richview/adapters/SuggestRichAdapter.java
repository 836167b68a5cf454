/*
 * Turns a SuggestsContainer into RecyclerView rows and relays row events back to a
 * FullSuggestBinder. setSuggestsContainer flattens the groups into RowInfo entries: group titles,
 * single suggests, and runs of type-0 suggests merged into one row. Each row's type is also its
 * view type. onCreateViewHolder builds a title holder, a word row, or a suggest holder from the
 * custom provider or the default factory, and onBindViewHolder fills it through the row's indices
 * into the container. Holder callbacks return through the SuggestViewListener methods, which turn
 * a row and sub-index into a container index, while removeRow also drops the row and reports the
 * deletion.
 */
package com.yandex.suggest.richview.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.suggest.SuggestFontProvider;
import com.yandex.suggest.SuggestResponse;
import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.adapter.SuggestViewHolder;
import com.yandex.suggest.adapter.SuggestViewHolderProvider;
import com.yandex.suggest.adapter.SuggestViewListener;
import com.yandex.suggest.analitics.SuggestEventReporter;
import com.yandex.suggest.analitics.DeleteSuggestEvent;
import com.yandex.suggest.richview.R;
import com.yandex.suggest.richview.view.WordSuggestsView;
import com.yandex.suggest.utils.FontsInflater;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SuggestRichAdapter extends RecyclerView.Adapter implements SuggestViewListener {
    private final SuggestFontProvider fontProvider;

    private final SuggestViewHolderProvider viewHolderProvider;

    private final SuggestEventReporter eventReporter;

    private final FullSuggestBinder listener;

    /**
     * Read-only view of the container's suggest list, or null while no container is set.
     */
    private List<SuggestResponse.BaseSuggest> baseSuggests;

    private SuggestsContainer suggestsContainer;

    /**
     * Built by setSuggestsContainer; null makes getItemCount return 0.
     */
    private List<RowInfo> rows;

    public String query;

    public boolean showIcons = false;

    public boolean showBadges = false;

    public boolean underlined;

    /**
     * When false, type-0 suggests get no row at all.
     */
    public boolean showZeroTypeItems = true;

    /**
     * Read in onCreateViewHolder, so views that already exist keep the value they were built with.
     */
    public int maxLines = 1;

    public boolean scrollable = false;

    private final int horizontalSpacing;

    private final int verticalSpacing;

    private int horizontalPadding = 0;

    private int topPadding = 0;

    private int bottomPadding = 0;

    /**
     * Passed unchanged to every new word row view; the constructor always overwrites this default.
     */
    private int itemHorizontalPadding = Integer.MIN_VALUE;

    /**
     * Copied onto each SuggestItemHolder at bind time; see setSelectedIndex.
     */
    int selectedIndex = 0;

    /**
     * Fallback used when viewHolderProvider is null or returns null for a view type.
     */
    private final SuggestViewHolderProvider defaultViewHolderProvider = new SuggestViewHolderFactory();

    public SuggestRichAdapter(SuggestFontProvider fontProvider, SuggestViewHolderProvider viewHolderProvider, SuggestEventReporter eventReporter, final FullSuggestBinder listener,
                              boolean showBadges, boolean underlined, boolean showZeroTypeItems, int maxLines, boolean scrollable,
                              int horizontalSpacing, int verticalSpacing, int horizontalPadding, int topPadding, int bottomPadding,
                              boolean showIcons, int itemHorizontalPadding) {
        this.fontProvider = fontProvider;
        this.viewHolderProvider = viewHolderProvider;
        this.eventReporter = eventReporter;
        this.listener = listener;
        this.showBadges = showBadges;
        this.underlined = underlined;
        this.showZeroTypeItems = showZeroTypeItems;
        this.maxLines = maxLines;
        this.scrollable = scrollable;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.horizontalPadding = horizontalPadding;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.itemHorizontalPadding = itemHorizontalPadding;
        this.showIcons = showIcons;
        // Starts with no rows, so the list is empty until a container is set.
        setSuggestsContainer(null);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = FontsInflater.create(parent.getContext(), fontProvider);
        switch (viewType) {
            // Type -1 is a group title row.
            case -1: {
                return new TitleViewHolder(inflater.inflate(R.layout.suggest_richview_group_title_item, parent, false));
            }
            // Type 0 is a row holding a run of word suggests in one WordSuggestsView.
            case 0: {
                WordSuggestsView suggestView = new WordSuggestsView(parent.getContext());
                ViewGroup containerView = suggestView;
                suggestView.setSuggestFontProvider(fontProvider);
                suggestView.setScrollable(scrollable);
                suggestView.setMaxLines(maxLines);

                suggestView.setHorizontalSpacing(horizontalSpacing);
                suggestView.setVerticalSpacing(verticalSpacing);
                suggestView.setItemHorizontalPadding(itemHorizontalPadding);

                // The scroll wrapper is undone in WordsViewHolder, which takes the scroll view's
                // first child as the word view.
                if (scrollable) {
                    HorizontalScrollView scrollView = new HorizontalScrollView(parent.getContext());
                    scrollView.addView(suggestView);
                    scrollView.setHorizontalScrollBarEnabled(false);
                    containerView = scrollView;
                }
                // Padding goes on the outer container, so when scrolling is on it pads the scroll
                // view, not the word view.
                containerView.setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding);

                return new WordsViewHolder(containerView, this);
            }

            default: {
                SuggestViewHolder suggestView = null;

                // The custom provider gets the first chance, and a null result falls through to
                // the default factory.
                if (viewHolderProvider != null) {
                    suggestView = viewHolderProvider.createViewHolder(viewType);
                }

                if (suggestView != null) {
                    suggestView.inflate(inflater, parent);
                } else {
                    suggestView = defaultViewHolderProvider.createViewHolder(viewType);
                    suggestView.inflate(inflater, parent);
                }
                return new SuggestItemHolder<>(suggestView.getView(), suggestView, this);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView only binds positions below getItemCount, which is 0 while rows is null.
        RowInfo row = rows.get(position);

        if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            // For title rows, start holds the group index rather than a suggest index.
            SuggestsContainer.Group group = suggestsContainer.getGroup(row.start);
            if (titleViewHolder.title != null) {
                titleViewHolder.title.setText(group.title);
            }
        } else if (holder instanceof SuggestItemHolder) {
            final SuggestItemHolder holderItem = (SuggestItemHolder) holder;

            // Adapter-wide settings are copied onto the holder on every bind, which is why
            // setSelectedIndex has to rebind all rows.
            holderItem.flags = selectedIndex;
            holderItem.fromHistory = showBadges;
            holderItem.pinned = underlined;
            holderItem.expanded = showIcons;

            SuggestResponse.BaseSuggest suggest = suggestsContainer.getSuggest(row.start);
            holderItem.bind(query, suggest, position);
        } else if (holder instanceof WordsViewHolder) {
            // start and end are both inclusive, so a row spanning 3..5 yields three suggests. The
            // cast relies on type-0 rows holding WordSuggest instances.
            List<SuggestResponse.WordSuggest> wordSuggests = new ArrayList<>(row.end - row.start + 1);
            for (int i = row.start; i <= row.end; i++) {
                wordSuggests.add((SuggestResponse.WordSuggest) suggestsContainer.getSuggest(i));
            }

            WordsViewHolder wordsViewHolder = (WordsViewHolder) holder;
            // Every row built by setSuggestsContainer spans at least one suggest, so this holds
            // for all of them.
            if (wordSuggests.size() > 0) {
                wordsViewHolder.text = wordSuggests.get(0).subtitle;
            }
            // The holder is the word view's listener, so taps on a word come back through
            // WordsViewHolder.
            wordsViewHolder.suggestView.bindSuggests(wordSuggests, wordsViewHolder);
        }
    }

    @Override
    public void onItemClick(final int index) {
        // A single-suggest row has no sub-index, so 0 picks the row's own suggest.
        dispatchRowEvent(index, 0, false);
    }

    @Override
    public void onItemDelete(final int index) {
        dispatchRowEvent(index, 0, true);
    }

    @Override
    public void onItemInsert(final int index, final int subIndex) {
        // Called by WordsViewHolder with the word's position inside the row. It is dispatched with
        // deleted set, so it reaches the listener's onSuggestDeleted.
        dispatchRowEvent(index, subIndex, true);
    }

    @Override
    public void onItemRemove(int index, int subIndex) {
        removeRow(index, subIndex);
    }

    @Override
    public int getItemViewType(final int position) {
        final RowInfo row = rows.get(position);
        return row.type;
    }

    @Override
    public int getItemCount() {
        return rows == null ? 0 : rows.size();
    }

    final void setSelectedIndex(final int value) {
        // Rebinds only on a real change. The full-range notify lets every holder pick up the new
        // value in onBindViewHolder.
        if (selectedIndex != value) {
            selectedIndex = value;
            notifyItemRangeChanged(0, getItemCount());
        }
    }

    final void removeRow(final int row, final int subIndex) {
        // Only the row is removed and the container keeps its suggests, so the start indices held
        // by later rows stay valid.
        RowInfo removingRow = rows.remove(row);
        notifyItemRemoved(row);

        if (listener != null) {
            // The row's first suggest is cast to FullSuggest. It is reported when the reporter is
            // enabled and then handed to listener.bind, and both steps are skipped without a
            // listener.
            SuggestResponse.FullSuggest removingSuggest = (SuggestResponse.FullSuggest) suggestsContainer.getSuggest(removingRow.start);

            if (eventReporter.isEnabled()) {
                eventReporter.report(new DeleteSuggestEvent(removingSuggest, row, subIndex));
            }
            listener.bind(removingSuggest);
        }
    }

    /**
     * Maps a row and sub-index to a container index. For example, a word row starting at 4 with
     * subIndex 2 gives index 6. Title rows are ignored.
     */
    private void dispatchRowEvent(int row, int subIndex, boolean deleted) {
        if (listener == null) {
            return;
        }

        RowInfo rowInfo = rows.get(row);
        if (rowInfo.type != -1) {
            int index = rowInfo.start + subIndex;
            if (deleted) {
                listener.onSuggestDeleted(suggestsContainer.getSuggest(index), index);
            } else {
                listener.onSuggestSelected(suggestsContainer.getSuggest(index), index);
            }
        }
    }

    /**
     * Passing null clears rows and the suggest view. Otherwise rows are rebuilt group by group, in
     * order.
     */
    public final void setSuggestsContainer(final SuggestsContainer suggestsContainer) {
        this.suggestsContainer = suggestsContainer;

        if (this.suggestsContainer == null) {
            rows = null;
            baseSuggests = null;
        } else {
            baseSuggests = Collections.unmodifiableList(this.suggestsContainer.suggests);
            final int suggestsCount = baseSuggests.size();
            final int groupCount = suggestsContainer.getGroupCount();
            rows = new ArrayList<>(suggestsCount);
            for (int iGroup = 0; iGroup < groupCount; iGroup++) {
                final SuggestsContainer.Group group = this.suggestsContainer.getGroup(iGroup);
                // The group's first index in the container's flat suggest list.
                int iSuggest = group.startIndex;
                // A type -1 title row is inserted before the group's suggests when the group's
                // visible flag is false.
                if (!group.visible) {
                    rows.add(new RowInfo(iGroup, -1));
                }
                List<SuggestResponse.BaseSuggest> groupSuggests = suggestsContainer.getGroupSuggests(iGroup);
                final int groupCount2 = groupSuggests.size();
                for (int i = iSuggest, n = iSuggest + groupCount2; i < n; i++) {
                    SuggestResponse.BaseSuggest suggest = suggestsContainer.getSuggest(i);
                    int suggestType = suggest.getType();

                    // Non-zero types always get a row, and type 0 gets one only when
                    // showZeroTypeItems is set.
                    if (suggestType != 0 || showZeroTypeItems) {
                        int rowsCount = rows.size();
                        // join zero items
                        if (suggestType == 0 && i > 0 && rows.get(rowsCount - 1).type == suggestType) {
                            // Growing end merges this suggest into the preceding type-0 row, even
                            // across a group boundary when no title row lies between them. For
                            // example, types 0, 0, 1 give row 0..1 of type 0 and row 2..2 of type
                            // 1.
                            rows.get(rowsCount - 1).end++;
                        } else {
                            rows.add(new RowInfo(i, suggestType));
                        }
                    }
                }
            }
        }
    }

    /**
     * One adapter row: a title whose start is a group index, a single suggest, or an inclusive run
     * start..end of type-0 suggests.
     */
    static final class RowInfo {
        final int start;

        /**
         * Grows only while merging in setSuggestsContainer and equals start for every other row.
         */
        int end;

        final int type;

        RowInfo(int start, int type) {
            this.start = start;
            this.end = start;
            this.type = type;
        }
    }

}
