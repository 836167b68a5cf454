/*
 * Connects a RoadEventOpenView to the views of an inflated layout. The constructor looks up each
 * id inside source and stores the result in the matching field of the target. It also routes
 * clicks on the comment submit button to target.onClickSubmit. unbind() reverses this by clearing
 * every field and the click listener, and it may run only once per binding.
 */
package ru.yandex.yandexbus.inhouse.road.events.open;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.yandex.maps.uikit.slidingpanel.SlidingRecyclerView;
import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.view.SwipyRefreshLayoutWrapper;

public class RoadEventOpenView_ViewBinding implements Unbinder {
  private RoadEventOpenView target;

  private View submitView;

  @UiThread
  public RoadEventOpenView_ViewBinding(final RoadEventOpenView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is absent or the view has the
    // wrong type, so the layout must contain all of these ids.
    target.slidingPanelView = Utils.findRequiredViewAsType(source, R.id.road_event_open_sliding_panel, "field 'slidingPanelView'", SlidingRecyclerView.class);
    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.road_event_open_swipy_refresh, "field 'swipyRefreshLayout'", SwipyRefreshLayoutWrapper.class);
    target.roadToolbar = Utils.findRequiredView(source, R.id.road_event_open_toolbar, "field 'roadToolbar'");
    target.roadToolbarTitle = Utils.findRequiredViewAsType(source, R.id.road_event_open_toolbar_title, "field 'roadToolbarTitle'", TextView.class);
    target.roadToolbarVoteUp = Utils.findRequiredViewAsType(source, R.id.road_event_open_toolbar_vote_up, "field 'roadToolbarVoteUp'", ImageView.class);
    target.roadToolbarVoteDown = Utils.findRequiredViewAsType(source, R.id.road_event_open_toolbar_vote_down, "field 'roadToolbarVoteDown'", ImageView.class);
    target.roadCommentGroup = Utils.findRequiredView(source, R.id.road_event_open_comment_group, "field 'roadCommentGroup'");
    target.roadCommentEdit = Utils.findRequiredViewAsType(source, R.id.road_event_open_comment_edit, "field 'roadCommentEdit'", EditText.class);
    // The submit view is first looked up without a type. The same View can then be cast into the
    // field and also kept in submitView, so unbind() can remove its listener.
    view = Utils.findRequiredView(source, R.id.road_event_open_comment_submit, "field 'roadCommentSubmit' and method 'onClickSubmit'");
    target.roadCommentSubmit = Utils.castView(view, R.id.road_event_open_comment_submit, "field 'roadCommentSubmit'", ImageView.class);
    submitView = view;
    // The debouncing listener drops clicks that follow an earlier one in quick succession, so a
    // rapid double tap calls onClickSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadEventOpenView target = this.target;
    // A second unbind() finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingPanelView = null;
    target.swipyRefreshLayout = null;
    target.roadToolbar = null;
    target.roadToolbarTitle = null;
    target.roadToolbarVoteUp = null;
    target.roadToolbarVoteDown = null;
    target.roadCommentGroup = null;
    target.roadCommentEdit = null;
    target.roadCommentSubmit = null;
    target.toolbar = null;

    // Removing the listener ends the submit view's reference to the unbound target, which the
    // anonymous listener held through its captured variable.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
