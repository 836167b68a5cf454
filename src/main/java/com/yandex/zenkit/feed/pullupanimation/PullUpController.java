/*
 * Keeps a weakly held set of the content cards that take part in the pull-up effect and passes
 * each progress value on to them. When the list binds a card, onCardBound uses its position and
 * type to decide whether it joins the set at the current progress or is reset and dropped, so
 * recycled views switch roles correctly. setProgress stores the value for later binds and forwards
 * it to every card still in the set.
 */
package com.yandex.zenkit.feed.pullupanimation;

import com.yandex.zenkit.feed.views.CardType;
import com.yandex.zenkit.feed.views.CardView;
import com.yandex.zenkit.feed.views.ContentCardView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Used to distribute pull-up progress among all the cards on screen */
public class PullUpController {

    /** Controller that ignores all cards and progress updates */
    public static final PullUpController NONE = new PullUpController(0) {
        @Override
        public void onCardBound(CardView card, int adapterPosition, CardType type) {}

        @Override
        public void setProgress(float progress) {}
    };

    private float progress = 1f;
    private final int pulledCardsNumber;
    /**
     * Backed by a WeakHashMap, so cards that are no longer referenced elsewhere leave the set
     * without an explicit remove.
     */
    private Set<ContentCardView> cards = Collections.newSetFromMap(new WeakHashMap<ContentCardView, Boolean>());

    /**
     * @param pullCardsNumber how many first cards should be pull-up
     */
    public PullUpController(int pullCardsNumber) {
        this.pulledCardsNumber = pullCardsNumber;
    }

    public void onCardBound(CardView card, int adapterPosition, CardType type) {
        if (!(card instanceof ContentCardView)) {
            return;
        }
        ContentCardView contentCard = (ContentCardView) card;
        // Cards that fail the test are reset and removed, so a recycled view that was pulled
        // earlier does not keep a partial state.
        if (isPulled(adapterPosition, type)) {
            contentCard.setPullProgress(progress);
            cards.add(contentCard);
        } else {
            contentCard.resetPullAnimation();
            cards.remove(card);
        }
    }
    private boolean isPulled(int adapterPosition, CardType type) {
        // Only the first pulledCardsNumber positions with an image or complex content layout
        // qualify. With pulledCardsNumber 2, a CONTENT_IMAGE card at position 1 is pulled and one
        // at position 2 is not.
        return adapterPosition < pulledCardsNumber && (type == CardType.CONTENT_COMPLEX || type == CardType.CONTENT_IMAGE);
    }

    /** Notifies all active cards about pull-up progress */
    public void setProgress(float progress) {
        // Stored so that cards bound after this call start at the same progress.
        this.progress = progress;
        for (ContentCardView card : cards) {
            card.setPullProgress(progress);
        }
    }
}
