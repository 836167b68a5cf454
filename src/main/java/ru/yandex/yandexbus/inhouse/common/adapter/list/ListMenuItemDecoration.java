package ru.yandex.yandexbus.inhouse.common.adapter.list;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.view.InsetDividerDecoration;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class ListMenuItemDecoration {
    public static void addDecoration(final Context context, final RecyclerView recyclerView,
                                     final CommonItemDelegationAdapter adapter,
                                     final Class<? extends Item> itemType) {
        final Resources resources = context.getResources();
        final InsetDividerDecoration.Builder builder = new InsetDividerDecoration.Builder(context);
        builder.orientation = RecyclerView.VERTICAL;
        builder.height = resources.getDimensionPixelSize(R.dimen.common_divider_height);
        // builder.height and builder.color must be set before setInsets, since build is called on
        // the builder that setInsets returns.
        builder.color = ResourcesCompat.getColor(resources, R.color.separator_color, null);
        final InsetDividerDecoration.Builder insetBuilder =
                builder.setInsets(resources.getDimensionPixelSize(R.dimen.list_button_left_margin), 0);
        // Dividers are drawn only for rows of itemType, so other item kinds in the same list get
        // none.
        insetBuilder.filter = InsetDividerDecoration.filterByItemType(adapter, itemType);
        recyclerView.addItemDecoration(insetBuilder.build());
    }
}
