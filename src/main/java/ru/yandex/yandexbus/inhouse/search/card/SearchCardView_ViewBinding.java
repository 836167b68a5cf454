/*
 * Binds the child views of a SearchCardView layout to the view's fields and later clears them. The
 * constructor looks up each field by id in the given source view and casts it. unbind sets all of
 * them to null and drops the target, so a second unbind throws.
 */
package ru.yandex.yandexbus.inhouse.search.card;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.cards.placecard.RatingView;
import ru.yandex.yandexbus.inhouse.common.cards.placecard.WorkingStatusView;

public final class SearchCardView_ViewBinding implements Unbinder {
  private SearchCardView target;

  @UiThread
  public SearchCardView_ViewBinding(SearchCardView target, View source) {
    this.target = target;

    // findViewById returns null for an id that is not in the layout, which leaves that field null.
    // A view of a different type fails the cast with a ClassCastException.
    target.name = (TextView) source.findViewById(R.id.chain_name);
    target.address = (TextView) source.findViewById(R.id.chain_address);
    target.ratingView = (RatingView) source.findViewById(R.id.rate_block);
    target.goButton = (Button) source.findViewById(R.id.go_button);
    target.allRoutes = (Button) source.findViewById(R.id.all_routes);
    target.workingStatusView = (WorkingStatusView) source.findViewById(R.id.working_status);
    target.distance = (TextView) source.findViewById(R.id.distance);
    target.supplementaryInfo = (TextView) source.findViewById(R.id.supplementary_info);
  }

  @Override
  public final void unbind() {
    SearchCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes unbind one-shot, because the check above catches
    // any repeated call.
    this.target = null;

    target.name = null;
    target.address = null;
    target.ratingView = null;
    target.goButton = null;
    target.allRoutes = null;
    target.workingStatusView = null;
    target.distance = null;
    target.supplementaryInfo = null;
  }
}
