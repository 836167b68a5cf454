/*
 * Stores four child views, found by id in a given root, into a view holder's fields and nulls them
 * on unbind; unbind works once and throws on any later call.
 */
package ru.yandex.yandexbus.inhouse.search.suggest.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class SearchSuggestCommonItemViewHolder_ViewBinding implements Unbinder {
  private SearchSuggestCommonItemViewHolder target;

  public SearchSuggestCommonItemViewHolder_ViewBinding(SearchSuggestCommonItemViewHolder target,
      View source) {
    this.target = target;

    // findViewById yields null for an id absent from source, and a view of another type fails the
    // cast.
    target.categoryImage = (ImageView) source.findViewById(R.id.category_image);
    target.title = (TextView) source.findViewById(R.id.title);
    target.subtitle = (TextView) source.findViewById(R.id.subtitle);
    target.distance = (TextView) source.findViewById(R.id.distance);
  }

  @Override
  public final void unbind() {
    SearchSuggestCommonItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryImage = null;
    target.title = null;
    target.subtitle = null;
    target.distance = null;
  }
}
