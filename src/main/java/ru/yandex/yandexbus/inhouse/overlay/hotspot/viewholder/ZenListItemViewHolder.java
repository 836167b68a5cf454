/*
 * Holds the views of one Zen teaser card and adjusts the card's size and text widths once, at
 * construction. It also reports when a teaser has been scrolled fully into view. observeVisibility
 * attaches a scroll listener to the root's ViewTreeObserver. On each scroll change the listener
 * compares the root's visible height with its measured height. When they match, it removes itself
 * and calls back with the teaser. Only the latest listener is tracked, through a weak reference,
 * so observing again replaces the earlier watch.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot.viewholder;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yandex.zenkit.ZenTeaser;

import java.lang.ref.WeakReference;

import ru.yandex.yandexbus.R;

import rx.functions.Action1;

public class ZenListItemViewHolder {
    /**
     * Points at the listener registered by the last observeVisibility call so the next call can
     * remove it. Being weak, it can read null once that listener is no longer referenced
     * elsewhere.
     */
    private WeakReference<ViewTreeObserver.OnScrollChangedListener> changedListenerRef;
    @BindView(R.id.card_action_bar)
    public View cardActionBar;
    @BindView(R.id.zen_card_content)
    View cardView;
    @BindView(R.id.card_text)
    public TextView zenDesc;
    @BindView(R.id.card_domain_text)
    public TextView zenDomainText;
    @BindView(R.id.card_photo)
    public ImageView zenImage;
    @BindView(R.id.card_domain_logo)
    public ImageView zenLogo;
    @BindView(R.id.card_title)
    public TextView zenTitle;
    @NonNull
    public final View root;

    public ZenListItemViewHolder(@NonNull View root) {
        Resources res = root.getResources();
        this.root = root;
        ButterKnife.bind(this, root);
        // Needs the bind above, since cardView is null before it. The cast assumes the card's
        // parent lays it out with FrameLayout params, otherwise it throws ClassCastException. The
        // height and bottom margin here replace whatever the layout file set.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.cardView.getLayoutParams();
        layoutParams.height = res.getDimensionPixelOffset(R.dimen.zen_card_inner_height);
        layoutParams.bottomMargin = res.getDimensionPixelSize(R.dimen.zen_card_margin_bottom);
        // Setting the params again makes the card request a new layout with the changed size.
        this.cardView.setLayoutParams(layoutParams);
        // The action bar is hidden and takes no space.
        this.cardActionBar.setVisibility(View.GONE);
        // The same minimum width is applied to all three text views.
        this.zenTitle.setMinimumWidth(res.getDimensionPixelOffset(R.dimen.zen_min_width));
        this.zenDesc.setMinimumWidth(res.getDimensionPixelOffset(R.dimen.zen_min_width));
        this.zenDomainText.setMinimumWidth(res.getDimensionPixelOffset(R.dimen.zen_min_width));
    }

    /**
     * zenTeaser is captured by the listener and passed back unchanged to onVisible.
     */
    public void observeVisibility(ZenTeaser zenTeaser, Action1<ZenTeaser> onVisible) {
        // Fires once, when the whole card has been scrolled into view
        ViewTreeObserver.OnScrollChangedListener changedListener = new ViewTreeObserver.OnScrollChangedListener() {
            // Reused on every scroll event instead of allocating a new Rect each time.
            private Rect visibleRect = new Rect();

            @Override
            public void onScrollChanged() {
                // getLocalVisibleRect returns false when none of the root is visible. A partly
                // clipped root gives a smaller height, for example 120 of 200 px, so only the full
                // 200 px passes. If the root has not been measured yet, its measured height is 0.
                if (ZenListItemViewHolder.this.root.getLocalVisibleRect(this.visibleRect) && this.visibleRect.height() == ZenListItemViewHolder.this.root.getMeasuredHeight()) {
                    // Removed before the callback, so each listener fires at most once.
                    ZenListItemViewHolder.this.root.getViewTreeObserver().removeOnScrollChangedListener(this);
                    onVisible.call(zenTeaser);
                }
            }
        };
        // Each call registers another listener; the one left by the previous call is removed first.
        ViewTreeObserver.OnScrollChangedListener oldListener = this.changedListenerRef != null ? this.changedListenerRef.get() : null;
        if (oldListener != null) {
            this.root.getViewTreeObserver().removeOnScrollChangedListener(oldListener);
        }
        this.root.getViewTreeObserver().addOnScrollChangedListener(changedListener);
        // Weak so this holder does not keep the listener alive itself; the observer keeps it
        // reachable while it is registered. After the listener has fired and removed itself, this
        // reference may still return it.
        this.changedListenerRef = new WeakReference<>(changedListener);
    }
}
