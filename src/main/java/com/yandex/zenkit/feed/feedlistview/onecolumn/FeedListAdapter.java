/*
 * BaseAdapter that turns the controller's visible feed items into card views for a single-column
 * list. Each item's CardType picks both the Android view type and the layout. A card is a root
 * frame holding a CardView, tagged with its type so a recycled view is reused only for the same
 * type. Binding a card also reports it to the pull-up controller and preloads images for the next
 * cards in the scroll direction.
 */
package com.yandex.zenkit.feed.feedlistview.onecolumn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.yandex.common.util.Logger;
import com.yandex.common.util.TextUtils;
import com.yandex.zenkit.R;
import com.yandex.zenkit.config.ZenConfigFacade;
import com.yandex.zenkit.feed.FeedController;
import com.yandex.zenkit.feed.FeedImageLoader;
import com.yandex.zenkit.feed.FeedListData;
import com.yandex.zenkit.feed.feedlistview.AbstractAdapter;
import com.yandex.zenkit.feed.pullupanimation.PullUpController;
import com.yandex.zenkit.feed.views.CardType;
import com.yandex.zenkit.feed.views.CardView;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("WeakerAccess")
public class FeedListAdapter extends BaseAdapter implements AbstractAdapter {
    public static final Logger LOG = Logger.create("FeedListAdapter");

    private final Context context;
    private final FeedController controller;
    private final FeedImageLoader imageLoader;
    private final FeedListData listData;
    private final PullUpController pullUpController = new PullUpController(1);
    private final Map<CardType, Integer> cardTypeIndex = new HashMap<>();

    private final int preloadCount;
    private int lastPosition = -1;

    /**
     * Card types cached by item object, filled only for items of type "ad" and emptied on every
     * notifyDataSetChanged; other items are asked from the controller on each call.
     */
    Map<Object, CardType> itemTypes = new HashMap<>();

    public FeedListAdapter(Context context, FeedController controller) {
        this.context = context;
        this.controller = controller;
        listData = controller.getFeedListData();
        imageLoader = controller.getImageLoader();
        preloadCount = ZenConfigFacade.getFeedCacheSize();
    }

    @Override
    public Object getItem(int position) {
        return getListItem(position);
    }

    @Override
    public int getCount() {
        return listData.getVisibleCount();
    }

    public FeedListData.Item getListItem(int position) {
        return listData.getVisibleItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // One view type per CardType, so the ordinal returned by getItemViewType stays in the
        // range 0 to count - 1.
        return CardType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        CardType t = getCardType(position);
        return t.ordinal();
    }

    private CardType getCardType(int position) {
        FeedListData.Item item = getListItem(position);

        CardType cardType = itemTypes.get(item);
        if (cardType == null) {
            cardType = controller.getCardType(item);
            if ("ad".equals(item.getType())) {
                itemTypes.put(item, cardType);
            }
        }

        return cardType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedListData.Item item = getListItem(position);
        View card;

        CardType type = getCardType(position);
        CardView content;

        // The tag holds the CardType set when the root was inflated; identity comparison works
        // because enum constants are single instances.
        if (convertView != null && convertView.getTag() == type) {
            card = convertView;
            // A recycled card may still carry translation from its earlier use, so it is cleared
            // before showing.
            card.setTranslationX(0);
            card.setTranslationY(0);
            content = (CardView) card.findViewById(R.id.zen_card_content);

            FeedListData.Item contentItem = content.getItem();
            // Rebind only when the view holds a different item object, so binding the same item
            // again is skipped.
            if (contentItem != item) {
                content.unbind();
                content.bindItem(item);
            }
        } else {
            if (convertView != null) {
                LOG.debug("Different type of convert view (passed: %s, actual: %s)", convertView.getTag().toString(), type.toString());
            }

            // Inflated with the parent for layout params but not attached; the list attaches the
            // returned root itself.
            FrameLayout root = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.yandex_zen_feed_card_root, parent, false);
            content = (CardView) LayoutInflater.from(context).inflate(type.getLayoutId(), root, false);
            root.addView(content);
            content.setup(controller);
            content.bindItem(item);

            root.setTag(type);
            card = root;
        }

        content.show();

        pullUpController.onCardBound(content, position, type);

        // preload images of the next cards in the scrolling direction
        for (int i = 1; i <= preloadCount; ++i) {
            // Direction comes from the previously bound position. With lastPosition 4, position 5
            // and preloadCount 3, the targets are 6, 7 and 8; binding 3 next gives 2, 1 and 0.
            // lastPosition starts at -1, so the first bind preloads forward.
            int target = position >= lastPosition ? position + i : position - i;
            // Stops at the first target outside the list rather than skipping it.
            if (target < 0 || target >= getCount()) {
                break;
            }

            item = getListItem(target);

            String url = item.getPreferredUrl();
            // Items without a preferred image URL load nothing.
            if (!TextUtils.isEmpty(url)) {
                imageLoader.loadImage(url);
            }
        }

        lastPosition = position;

        return card;
    }

    @Override
    public void notifyDataSetChanged() {
        LOG.debug("notifyDataSetChanged");
        // Clears the ad type cache first so changed items get their card type recomputed.
        itemTypes.clear();
        super.notifyDataSetChanged();
    }

    public void setPullUpProgress(float progress) {
        pullUpController.setProgress(progress);
    }
}
