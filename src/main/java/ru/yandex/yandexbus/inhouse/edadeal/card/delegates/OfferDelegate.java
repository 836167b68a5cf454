/*
 * Adapter delegate that shows offer items in a list: it inflates the offer card layout, binds the
 * image, description, prices and dates, and reports items through two streams. Each bind pushes
 * the item into the bind stream and registers a scroll listener on the holder that pushes the item
 * into the visible stream the first time the whole card is on screen. A holder keeps only a weak
 * reference to its current listener. Re-registering tries to remove the previous listener, and a
 * stale listener removes itself on its next scroll callback. Both subjects are PublishSubjects, so
 * subscribers see only items emitted after they subscribe.
 */
package ru.yandex.yandexbus.inhouse.edadeal.card.delegates;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Locale;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.locale.CurrencyFormatter;
import ru.yandex.yandexbus.inhouse.edadeal.EdadealUtils;
import ru.yandex.yandexbus.inhouse.edadeal.Offer;
import ru.yandex.yandexbus.inhouse.edadeal.card.items.OfferItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Observable;
import rx.functions.Action0;
import rx.subjects.PublishSubject;

public class OfferDelegate extends CommonItemAdapterDelegate<OfferItem, OfferDelegate.OfferViewHolder> {

    @NonNull
    private LayoutInflater inflater;

    /**
     * Receives every item passed to bindItem, after its visibility listener has been registered.
     */
    private final PublishSubject<OfferItem> bindSubject = PublishSubject.create();
    /**
     * Package-private. Emits an item when its card is first seen whole. A rebound holder reports
     * only its newest item, because the older listener is replaced.
     */
    final PublishSubject<OfferItem> visibleSubject = PublishSubject.create();

    public OfferDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean matchesItem(@NonNull Item value) {
        // Claims only OfferItem values, so items of other kinds fall to other delegates.
        return value instanceof OfferItem;
    }

    @NonNull
    @Override
    public OfferViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because the adapter attaches the view itself. parent is passed
        // only so the layout's params resolve against it.
        return new OfferViewHolder(inflater.inflate(R.layout.card_edadeal_offer_item, parent, false));
    }

    private void trackVisibility(@NonNull final OfferItem item, @NonNull OfferViewHolder holder) {
        // The item is captured in the lambda. Rebinding a recycled holder replaces the listener,
        // so the event always names the item the holder currently shows.
        holder.setOnFullyVisible(() -> visibleSubject.onNext(item));
    }

    @Override
    protected void bindItem(@NonNull OfferItem item, @NonNull OfferViewHolder holder) {
        super.bindItem(item, holder);
        trackVisibility(item, holder);
        // Emitted on every bind, so an item scrolled out and back in is emitted again.
        bindSubject.onNext(item);
    }

    /**
     * Returned as Observable so callers can subscribe but cannot push items.
     */
    public Observable<OfferItem> bindObservable() {
        return bindSubject;
    }

    public Observable<OfferItem> visibleObservable() {
        return visibleSubject;
    }

    static class OfferViewHolder extends CommonItemViewHolder<OfferItem> {

        @BindView(R.id.offer_image) ImageView offerImageView;
        @BindView(R.id.offer_title) TextView offerTitleTextView;
        @BindView(R.id.offer_duration) TextView durationTextView;
        @BindView(R.id.new_price) TextView newPriceTextView;
        @BindView(R.id.old_price) TextView oldPriceTextView;

        /**
         * Holds the holder's current OnScrollChangedListener. It is null until the first
         * setOnFullyVisible call, and its referent may be cleared once the view tree observer
         * drops the listener.
         */
        private WeakReference scrollListener;

        OfferViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(OfferItem offerItem) {
            final Offer offer = offerItem.getOffer();

            final Context context = itemView.getContext();
            final Drawable placeholder = ContextCompat.getDrawable(context, R.drawable.placeholder);

            // Center crop is applied first, then rounded corners built from the corner and margin
            // dimensions. Loading into the same ImageView replaces any earlier request Glide had
            // for it.
            Glide.with(context).load(offer.getImageUrl())
                    .placeholder(placeholder)
                    .transform(new CenterCrop(), new RoundedCornersTransformation(
                            context.getResources().getDimensionPixelOffset(
                            R.dimen.edadeal_rect_corners), context.getResources().getDimensionPixelOffset(R.dimen.edadeal_margin))).into(offerImageView);
            offerTitleTextView.setText(offer.getDescription());
            // getPriceNew must not be null here; doubleValue on null throws.
            newPriceTextView.setText(CurrencyFormatter.formatCurrency(offer.getPriceNew().doubleValue()));

            bindDuration(offer.getDateStart(), offer.getDateEnd());
            bindOldPrice(offer.getPriceOld());
        }

        @Override
        protected void onRecycled() {
            Glide.with(itemView).clear(itemView);
        }

        /**
         * Example: both dates give a range text, only a start date gives a single day, and no
         * start date hides the view even when an end date exists.
         */
        private void bindDuration(@Nullable Date startDate, @Nullable Date endDate) {
            final String durationData;
            if (startDate != null) {
                if (endDate != null) {
                    durationData = EdadealUtils.formatDateRange(startDate, endDate, Locale.getDefault());
                } else {
                    durationData = EdadealUtils.formatDay(startDate, Locale.getDefault());
                }
                durationTextView.setVisibility(View.VISIBLE);
                durationTextView.setText(durationData);
            } else {
                // INVISIBLE rather than GONE keeps the view's space, so the card layout does not
                // shift between items with and without dates.
                durationTextView.setVisibility(View.INVISIBLE);
            }
        }

        private void bindOldPrice(@Nullable Double oldPrice) {
            if (oldPrice != null) {
                oldPriceTextView.setVisibility(View.VISIBLE);
                final Spannable toStrikePrice = SpannableString.valueOf(
                        CurrencyFormatter.formatCurrency(oldPrice));

                // The strikethrough spans the whole formatted text, from 0 to its length; for a
                // seven-character price that is indices 0 to 7.
                toStrikePrice.setSpan(new StrikethroughSpan(), 0, toStrikePrice.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                oldPriceTextView.setText(toStrikePrice);
            } else {
                // INVISIBLE keeps the old-price slot, so the new price stays in place when there
                // is no old price.
                oldPriceTextView.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Called on every bind. It first detaches the previous listener from this view's observer,
         * if it is still referenced, so only the latest item can fire.
         */
        public void setOnFullyVisible(Action0 action) {
            if (scrollListener != null) {
                final Object previous = scrollListener.get();
                // The referent is null once the listener has removed itself and been collected,
                // leaving nothing to remove.
                if (previous != null) {
                    itemView.getViewTreeObserver().removeOnScrollChangedListener(
                            (ViewTreeObserver.OnScrollChangedListener) previous);
                }
            }
            // Runs the action once, the first time the whole item is visible on scroll
            final ViewTreeObserver.OnScrollChangedListener listener = new ViewTreeObserver.OnScrollChangedListener() {

                // Reused across callbacks so each scroll event does not allocate a new Rect.
                private Rect visibleRect = new Rect();

                @Override
                public void onScrollChanged() {
                    // A listener replaced by a later registration only removes itself: a holder
                    // rebound while detached could not remove it from the window's observer.
                    if (scrollListener == null || scrollListener.get() != this) {
                        itemView.getViewTreeObserver().removeOnScrollChangedListener(this);
                        return;
                    }
                    // getLocalVisibleRect returns false when the view is entirely clipped, for
                    // example scrolled fully off screen.
                    if (itemView.getLocalVisibleRect(visibleRect)) {
                        // Only the height is compared: a 200px card with 150px showing does not
                        // fire, and one with all 200px showing does.
                        if (visibleRect.height() == itemView.getMeasuredHeight()) {
                            // Removed before the action runs, so the action fires at most once per
                            // registration.
                            itemView.getViewTreeObserver().removeOnScrollChangedListener(this);
                            action.call();
                        }
                    }
                }
            };

            itemView.getViewTreeObserver().addOnScrollChangedListener(listener);
            // Only a weak reference is kept here; the view tree observer holds the strong one
            // until the listener removes itself or is replaced by the next registration.
            scrollListener = new WeakReference(listener);
        }

    }

}
