/*
 * View holder for a menu row. It inflates its own layout, shows the icon as a left compound
 * drawable on the title, and shows or hides the description. The title and description fields are
 * filled by the matching ButterKnife binding class.
 */
package ru.yandex.yandexbus.inhouse.common.adapter.list;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

class ListMenuItemViewHolder<T extends ListMenuAdapterItem> extends CommonItemViewHolder {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.description)
    TextView description;

    private final Resources resources;

    ListMenuItemViewHolder(final ViewGroup parent) {
        // attachToRoot is false, so the RecyclerView can add the row itself later.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_menu_item, parent, false));

        // Resources are looked up once per holder and reused for drawable lookups on every bind.
        resources = itemView.getContext().getResources();
    }

    @Override
    public final void bind(final Object genericItem) {
        // The cast holds because the delegate only matches ListMenuAdapterItem instances.
        final ListMenuAdapterItem item = ((ListMenuAdapterItem) genericItem);

        final Drawable itemImage = resources.getDrawable(item.iconRes);
        // With intrinsic bounds the drawable is drawn at its own size, left of the text.
        title.setCompoundDrawablesWithIntrinsicBounds(itemImage, null, null, null);
        title.setText(item.titleRes);

        int descriptionRes = item.descriptionRes;
        // A zero descriptionRes means no description: GONE removes the view's space, and the early
        // return skips setText.
        if (descriptionRes == 0) {
            description.setVisibility(View.GONE);
            return;
        }

        // Visibility is set again because a recycled holder may have hidden the description for an
        // earlier item.
        description.setVisibility(View.VISIBLE);
        description.setText(descriptionRes);
    }
}
