/*
 * Holds the feed's cards in two lists: allItems, every item admitted by the load filter, and
 * visibleItems, the subset that passes the display filter, recomputed from allItems by
 * rebuildVisibleItems. Feed items are wrapped in Item, which adds per-card UI state and a root
 * link. Items added by insertFeedAfter keep their parent as root, so removeItemsAfter can later
 * strip that contiguous run. Helper items carry a resource id instead of feed content and bracket
 * the first block of small cards.
 */
package com.yandex.zenkit.feed;

import android.graphics.Bitmap;

import com.yandex.zenkit.R;
import com.yandex.zenkit.config.ZenConfigFacade;

import java.util.ArrayList;
import java.util.List;

public class FeedListData {
    private final ArrayList<Item> allItems = new ArrayList<>();
    /**
     * Modified only inside rebuildVisibleItems.
     */
    private final ArrayList<Item> visibleItems = new ArrayList<>();
    private String feedId = "";
    /**
     * While null, every item in allItems is visible.
     */
    private Filter displayFilter;

    public void addPlaceholders(int count) {
        // Replaces the list with count blank items (helperId 0, empty Feed.Item) that skip the
        // load filter; the current displayFilter still applies to them.
        allItems.clear();
        for (int i = 0; i < count; i++) {
            addItem(new Item(0, null), null);
        }
    }

    public void setFeed(Feed feed, Filter loadFilter, Filter displayFilter) {
        allItems.clear();
        for (Feed.Item item : feed.getItems()) {
            // Each addItem rebuilds visibleItems with the previous display filter; only the
            // rebuild after the assignment below uses the new one.
            addItem(new Item(item, null), loadFilter);
        }
        this.displayFilter = displayFilter;
        rebuildVisibleItems();
        feedId = feed.getFeedId();
    }

    private void rebuildVisibleItems() {
        visibleItems.clear();
        if (displayFilter == null) {
            visibleItems.addAll(allItems);
        } else {
            for (Item item : allItems) {
                if (displayFilter.accept(item)) {
                    visibleItems.add(item);
                }
            }
        }
    }

    public void refresh() {
        rebuildVisibleItems();
    }

    public void appendFeed(Feed feed, Filter loadFilter) {
        for (Feed.Item item : feed.getItems()) {
            addItem(new Item(item, null), loadFilter);
        }
        rebuildVisibleItems();
    }

    public void insertFeedAfter(Feed feed, Filter loadFilter, Item insertAfter) {
        // Item does not override equals, so this is an identity lookup; a parent that is not in
        // allItems makes the call a no-op.
        int index = allItems.indexOf(insertAfter);
        if (index >= 0) {
            // the first run of small cards is wrapped once by head and tail helper items
            boolean inHelperBlock = false;
            boolean helperBlockClosed = false;
            index++;
            // E.g. feed [article, small, small, article, small] after P gives P, article, head,
            // small, small, tail, article, small: the second small run gets no helpers because
            // helperBlockClosed is set.
            for (Feed.Item item : feed.getItems()) {
                Item insertedItem = new Item(item, insertAfter);

                boolean isLegoItem = "small_card".equals(item.type);
                if (!inHelperBlock && !helperBlockClosed && isLegoItem) {
                    index = insertItem(index, new Item(R.id.card_helper_sim_head, insertAfter), loadFilter);
                    inHelperBlock = true;
                }
                if (inHelperBlock && !isLegoItem) {
                    index = insertItem(index, new Item(R.id.card_helper_sim_tail, insertAfter), loadFilter);
                    inHelperBlock = false;
                    helperBlockClosed = true;
                }
                index = insertItem(index, insertedItem, loadFilter);
            }
            // A small-card run that reaches the end of the feed still gets its tail helper.
            if (inHelperBlock) {
                insertItem(index, new Item(R.id.card_helper_sim_tail, insertAfter), loadFilter);
            }
            rebuildVisibleItems();
        }
    }

    public void removeItemsAfter(Item parent) {
        // Removes the contiguous items right after parent whose root is that parent, helpers
        // included, and stops at the first item with another root.
        int index = allItems.indexOf(parent);
        if (index >= 0) {
            index++;
            while (index < allItems.size()) {
                Item item = getItemAt(index);
                if (item.root == parent) {
                    // Removal shifts the next item into this index, so index is not advanced.
                    allItems.remove(index);
                } else {
                    break;
                }
            }
            rebuildVisibleItems();
        }
    }

    private void addItem(Item item, Filter filter) {
        // A null filter accepts every item.
        if (filter == null || filter.accept(item)) {
            allItems.add(item);
            rebuildVisibleItems();
        }
    }

    private int insertItem(int index, Item item, Filter filter) {
        if (filter == null || filter.accept(item)) {
            allItems.add(index, item);
            rebuildVisibleItems();
            // The index advances only when the item was inserted, so a rejected item leaves no gap
            // in the sequence.
            return index + 1;
        } else {
            return index;
        }
    }

    public int getTotalCount() {
        return allItems.size();
    }

    public Item getItemAt(int i) {
        return allItems.get(i);
    }

    public int indexOfItem(Item item) {
        return allItems.indexOf(item);
    }

    public String getFeedId() {
        return feedId;
    }

    public int getVisibleCount() {
        return visibleItems.size();
    }

    public Item getVisibleItemAt(int i) {
        return visibleItems.get(i);
    }

    /**
     * Mutable per-card UI state plus getters that read fields of the wrapped Feed.Item.
     */
    public static class Item {
        /**
         * Null for top-level items; for items added by insertFeedAfter, the item they were
         * inserted after.
         */
        public Item root = null;
        public Mode mode = Mode.Front;
        public Trans transition = Trans.None;
        public boolean isPinned = false;
        public boolean isRead = false;
        public boolean isMarkedByServer = false;
        public boolean isLoading = false;
        public AdsState adsState = AdsState.None;
        /** The card was reported shown, or peeked at, to the item's statistics. */
        public boolean showReported = false;
        public boolean peekReported = false;

        private int helperId;
        private Feed.Item feedItem;

        public Item(int helperId, Item root) {
            // Helper items wrap a blank Feed.Item, so getters read an empty object instead of
            // null; isMarkedByServer stays false.
            feedItem = new Feed.Item();
            this.helperId = helperId;
            this.root = root;
        }

        public Item(Feed.Item item, Item root) {
            feedItem = item;
            // Copied once when the item is wrapped.
            isMarkedByServer = item.read;
            this.root = root;
        }

        public int getHelperId() { return helperId; }

        public Feed.Item getFeedItem() { return feedItem; }

        public String getType() { return feedItem.type; }
        public String getTitle() { return feedItem.title; }
        public String getUrl() { return feedItem.link; }
        public String getSource() { return feedItem.domainTitle; }
        public String getText() { return feedItem.description; }
        public String getAltText() { return feedItem.image; }

        public Bitmap getBitmap() {
            return feedItem.blurredPreview;
        }

        public String getKicker() { return feedItem.text; }
        public String getSubtitle() { return feedItem.date; }
        public String getAuthor() { return feedItem.bulkParams; }
        public Object getExtra() {
            return feedItem.lock;
        }

        public Feed.Statistics getStatistics() { return feedItem.statistics; }
        public Feed.StatEvents getStatEvents() {
            return feedItem.statEvents;
        }
        public Feed.Similar getSimilar() { return feedItem.similar; }
        public Feed.LogoData getLogo() {
            return feedItem.logos;
        }

        public Feed.Feedback getLikeFeedback() { return feedItem.moreFeedback; }
        public Feed.Feedback getDislikeFeedback() { return feedItem.lessFeedback; }
        public Feed.Feedback getHideFeedback() { return feedItem.blockFeedback; }
        public Feed.VideoData getVideo() { return feedItem.video; }

        public Feed.Feedback getReportFeedback() { return feedItem.cancelLessFeedback; }
        public Feed.Feedback getBlockFeedback() { return feedItem.cancelBlockFeedback; }
        public Feed.Feedback getSpamFeedback() { return feedItem.cancelMoreFeedback; }

        public String getPreferredUrl() {
            // Compact layout picks the squared image variant.
            return ZenConfigFacade.isCompactLayout()
                    ? feedItem.imageSquared : feedItem.image;
        }

        public List<Feed.ProviderData> getProviders() {
            return feedItem.providers;
        }

        public int getProviderCount() {
            // A null provider list counts as zero.
            return (feedItem.providers == null) ? 0 : feedItem.providers.size();
        }

        public Feed.ProviderData getLastProvider() {
            int count = getProviderCount();
            // Null when there are no providers.
            return count > 0 ? feedItem.providers.get(count - 1) : null;
        }

        /**
         * providerName must not be null, because equals is called on it; entries whose provider is
         * null simply do not match.
         */
        public Feed.ProviderData getProvider(String providerName) {
            if (getProviders() == null) {
                return null;
            }
            for (Feed.ProviderData providerData : getProviders()) {
                if (providerName.equals(providerData.provider)) {
                    return providerData;
                }
            }

            return null;
        }

        public Feed.OnboardingButton getOnboardingButton() { return feedItem.moreButton; }
        public List<Feed.OnboardingSource>  getOnboardingSources() { return feedItem.sources; }

        @Override
        public String toString() {
            // Uses the wrapped Feed.Item's hash, so two Items wrapping the same Feed.Item print
            // alike.
            return String.format("FeedListData.Item {%s.%d}", feedItem.type, feedItem.hashCode());
        }

        public enum AdsState {
            None, Precaching, Loaded
        }

        public enum Mode {
            Front, Less, Block
        }

        public enum Trans {
            None, FrontToLess, LessToFront, LessToBlock, BlockToLess
        }
    }

    public interface Filter {
        boolean accept(Item item);
    }
}
