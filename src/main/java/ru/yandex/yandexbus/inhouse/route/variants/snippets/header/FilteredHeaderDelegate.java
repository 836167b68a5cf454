/*
 * Binds the header row for filtered route variants: SimpleAdapterDelegate inflates the given
 * layout for items of the given class, and each holder turns the item's vehicle types into display
 * names for its one text view.
 */
package ru.yandex.yandexbus.inhouse.route.variants.snippets.header;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate;
import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.route.alter.WithoutFiltersResourceProvider;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

/**
 * Header above the route variants that the vehicle filters hid: its text names the hidden types.
 */
public class FilteredHeaderDelegate extends SimpleAdapterDelegate<FilteredHeaderItem> {

  public FilteredHeaderDelegate(@NonNull Context context, @LayoutRes int layoutRes,
                                @NonNull Class<? extends FilteredHeaderItem> itemType) {
    super(context, layoutRes, itemType);
  }

  /**
   * Each new row view gets a FilteredHeaderViewHolder, which looks up its text view once and
   * reuses it on every bind.
   */
  @Override
  protected CommonItemViewHolder<FilteredHeaderItem> createHolder(View itemView) {
    return new FilteredHeaderViewHolder(itemView);
  }

  public static class FilteredHeaderViewHolder extends CommonItemViewHolder<FilteredHeaderItem> {

    /**
     * Found once in the constructor by R.id.text; bind only sets its text.
     */
    final TextView text;

    FilteredHeaderViewHolder(View itemView) {
      super(itemView);
      text = itemView.findViewById(R.id.text);
    }

    @Override
    protected void bind(FilteredHeaderItem item) {
      final Resources resources = itemView.getResources();
      final List<String> hiddenTypes = new ArrayList<>();
      // Names follow the order item.getTypes() yields, each from the string resource
      // WithoutFiltersResourceProvider gives for its type; names A and B join to A, B, and no
      // types give an empty string as the argument.
      for (Type type : item.getTypes()) {
        hiddenTypes.add(resources.getString(WithoutFiltersResourceProvider.getStringResource(type)));
      }
      // The item's text takes the joined names of the hidden types as its one argument.
      text.setText(resources.getString(item.getTextId(), TextUtils.join(", ", hiddenTypes)));
    }
  }
}
