/*
 * Supplies the "other" header row to a delegating adapter. It inflates the
 * route_variants_other_header layout for items of the given class and creates a holder that
 * rotates an expand/collapse arrow to follow the item's collapsed subject. Subscriptions live from
 * bind until onRecycled.
 */
package ru.yandex.yandexbus.inhouse.route.variants.snippets.other;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

import rx.subscriptions.CompositeSubscription;

public class OtherHeaderDelegate extends SimpleAdapterDelegate<OtherHeaderItem> {

  public OtherHeaderDelegate(@NonNull Context context,
                             @NonNull Class<? extends OtherHeaderItem> onItemType) {
    super(context, R.layout.route_variants_other_header, onItemType);
  }

  @Override
  protected CommonItemViewHolder<OtherHeaderItem> createHolder(View itemView) {
    return new OtherHeaderViewHolder(itemView);
  }

  public static class OtherHeaderViewHolder extends CommonItemViewHolder<OtherHeaderItem> {

    @BindView(R.id.expand_collapse)
    AppCompatImageView expandCollapseView;

    /**
     * Collects the subscriptions made in bind so onRecycled can drop them. clear, unlike
     * unsubscribe, keeps the composite usable for the next bind.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    OtherHeaderViewHolder(View itemView) {
      super(itemView);
    }

    @Override
    protected void bind(OtherHeaderItem item) {
      // A BehaviorSubject replays its current value on subscribe, so the arrow is set at once.
      // Every later emission animates it again, with true going to 0 degrees and false to 180.
      subscriptions.addAll(
          item.getCollapsed()
              .subscribe(collapse -> expandCollapseView.animate().rotation(collapse ? 0 : 180))
      );
    }

    @Override
    protected void onRecycled() {
      super.onRecycled();
      // Without this, a reused holder would keep reacting to the previous item's subject while
      // adding more subscriptions.
      subscriptions.clear();
    }
  }

}
