/*
 * Adapter delegate that claims ZenItem entries and shows each as a card from stop_open_zen_item.
 * Both view-holder factory methods go through createZenViewHolder. The holder adjusts the card's
 * size and hides its action bar once, when it is constructed. bind() then copies the teaser's
 * image, icon, title and text into the views each time the holder is reused for another item.
 */
package ru.yandex.yandexbus.inhouse.stop.open.delegate;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.yandex.zenkit.ZenTeaser;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.stop.open.items.ZenItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class ZenItemDelegate extends CommonItemAdapterDelegate<ZenItem, ZenItemDelegate.ViewHolder> {
    @NonNull
    private final LayoutInflater inflater;

    public ZenItemDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean matchesItem(@NonNull Item item) {
        // Only ZenItem instances are handled here, so other item types fall through to other
        // delegates.
        return item instanceof ZenItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Both creation entry points share one factory so the layout and the holder setup cannot
        // drift apart.
        return createZenViewHolder(parent);
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return createZenViewHolder(parent);
    }

    @NonNull
    public ViewHolder createZenViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView attaches
        // the view itself.
        return new ViewHolder(inflater.inflate(R.layout.stop_open_zen_item, parent, false));
    }

    static class ViewHolder extends CommonItemViewHolder<ZenItem> {
        @BindView(R.id.zen_card_content)
        View cardView;
        @BindView(R.id.card_photo)
        ImageView zenImage;
        @BindView(R.id.card_domain_logo)
        ImageView zenLogo;
        @BindView(R.id.card_title)
        TextView zenTitle;
        @BindView(R.id.card_text)
        TextView zenDesc;
        @BindView(R.id.card_action_bar)
        View cardActionBar;

        ViewHolder(View itemView) {
            super(itemView);
            // cardView must already be non-null here, so the bindings have to be in place by the
            // time super(itemView) returns.
            ViewGroup.LayoutParams lp = cardView.getLayoutParams();
            // This cast assumes cardView sits in a FrameLayout in the layout; any other parent
            // type throws ClassCastException.
            final FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) lp;
            // getDimension returns a float and the int cast truncates, so 120.7 px becomes 120,
            // unlike the rounding getDimensionPixelSize applies below.
            flp.height = (int) itemView.getResources().getDimension(R.dimen.zen_card_inner_height);
            flp.bottomMargin = itemView.getResources().getDimensionPixelSize(R.dimen.zen_card_margin_bottom);
            // Setting the params back makes the view request a new layout with the changed height
            // and margin.
            cardView.setLayoutParams(flp);
            cardActionBar.setVisibility(View.GONE);
        }

        @Override
        protected void bind(ZenItem item) {
            // Every field is overwritten on each bind, so a recycled holder never keeps the
            // previous teaser's content.
            ZenTeaser teaser = item.teaser;
            zenImage.setImageBitmap(teaser.getImage());
            zenLogo.setImageBitmap(teaser.getIcon());
            zenTitle.setText(teaser.getTitle());
            zenDesc.setText(teaser.getText());
        }
    }
}
