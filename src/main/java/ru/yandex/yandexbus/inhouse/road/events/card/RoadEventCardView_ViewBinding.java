/*
 * Binds the card view's eight widget fields by id from the inflated layout after the base class
 * binds its own, and clears them again on unbind.
 */
package ru.yandex.yandexbus.inhouse.road.events.card;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.cards.AbsBaseCardView_ViewBinding;
import ru.yandex.yandexbus.inhouse.view.SwipyRefreshLayoutWrapper;

public class RoadEventCardView_ViewBinding extends AbsBaseCardView_ViewBinding {
    private RoadEventCardView target;

    public RoadEventCardView_ViewBinding(RoadEventCardView target, View source) {
        // The base class binds its fields before this constructor touches the subclass ones.
        super(target, source);

        this.target = target;

        // Each lookup casts to the field's type, so a layout with a different view type at that id
        // fails here with a ClassCastException, and a missing id leaves the field null.
        target.swipyRefreshLayout = (SwipyRefreshLayoutWrapper) source.findViewById(R.id.road_event_open_swipy_refresh);
        target.roadToolbarTitle = (TextView) source.findViewById(R.id.road_event_open_toolbar_title);
        target.roadToolbarVoteUp = (ImageView) source.findViewById(R.id.road_event_open_toolbar_vote_up);
        target.roadToolbarVoteDown = (ImageView) source.findViewById(R.id.road_event_open_toolbar_vote_down);
        target.roadCommentGroup = source.findViewById(R.id.road_event_open_comment_group);
        target.roadCommentEdit = (EditText) source.findViewById(R.id.road_event_open_comment_edit);
        target.roadCommentSubmit = (ImageView) source.findViewById(R.id.road_event_open_comment_submit);
        target.toolbar = (Toolbar) source.findViewById(R.id.toolbar);
    }

    @Override
    public void unbind() {
        RoadEventCardView target = this.target;
        // A second unbind throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipyRefreshLayout = null;
        target.roadToolbarTitle = null;
        target.roadToolbarVoteUp = null;
        target.roadToolbarVoteDown = null;
        target.roadCommentGroup = null;
        target.roadCommentEdit = null;
        target.roadCommentSubmit = null;
        target.toolbar = null;

        // The base bindings are released last, after this class's fields.
        super.unbind();
    }
}
