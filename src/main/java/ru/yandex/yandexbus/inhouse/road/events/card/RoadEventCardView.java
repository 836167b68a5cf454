/*
 * Renders the opened road event card in a sliding panel: one list holds the summary first, with
 * the ad and the comments after it, and each change resubmits that list through updateItems.
 * Toolbar vote buttons, the comment field and the adapter's delegates become Rx streams for the
 * presenter, and pull-to-refresh is routed through a PublishSubject.
 */
package ru.yandex.yandexbus.inhouse.road.events.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.maps.uikit.slidingpanel.Anchor;
import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.ads.common.AdItem;
import ru.yandex.yandexbus.inhouse.common.cards.AbsBaseCardView;
import ru.yandex.yandexbus.inhouse.map.buttons.MapControlsLocator;
import ru.yandex.yandexbus.inhouse.road.events.ToastInfo;
import ru.yandex.yandexbus.inhouse.road.events.card.items.Comment;
import ru.yandex.yandexbus.inhouse.road.events.card.items.CommentUser;
import ru.yandex.yandexbus.inhouse.road.events.card.items.Summary;
import ru.yandex.yandexbus.inhouse.utils.helper.KeyboardHelper;
import ru.yandex.yandexbus.inhouse.view.SwipyRefreshLayoutWrapper;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Observable;
import rx.internal.operators.OperatorPublish;
import rx.subjects.PublishSubject;

public class RoadEventCardView extends AbsBaseCardView<RoadEventCardAdapter> implements RoadEventCardContract.View {

    /**
     * The opened position is a percentage anchor at 0.6, reusing the name of Anchor.OPENED.
     */
    private static final Anchor halfAnchor = Anchor.byPercentage(0, 0.6f, Anchor.OPENED.name);

    /**
     * Everything the adapter shows, in display order; the summary is expected at index 0.
     */
    private final List<Item> items = new ArrayList<>();

    /**
     * Tracks which entries of items are comments, so showComments can remove exactly those before
     * adding new ones.
     */
    private final List<Item> comments = new ArrayList<>();

    /**
     * Bridges refresh callbacks to refreshes(); it emits null because the stream type is Void.
     */
    private PublishSubject<Void> refreshSubject = PublishSubject.create();

    private Context context;

    private Anchor offsetAnchor;

    @BindView(R.id.road_event_open_swipy_refresh)
    SwipyRefreshLayoutWrapper swipyRefreshLayout;

    @BindView(R.id.road_event_open_toolbar_title)
    TextView roadToolbarTitle;

    @BindView(R.id.road_event_open_toolbar_vote_up)
    ImageView roadToolbarVoteUp;

    @BindView(R.id.road_event_open_toolbar_vote_down)
    ImageView roadToolbarVoteDown;

    @BindView(R.id.road_event_open_comment_group)
    View roadCommentGroup;

    @BindView(R.id.road_event_open_comment_edit)
    EditText roadCommentEdit;

    @BindView(R.id.road_event_open_comment_submit)
    ImageView roadCommentSubmit;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public RoadEventCardView(android.view.View root, MapControlsLocator mapControlsLocator) {
        super(root, mapControlsLocator);
        context = root.getContext();
        offsetAnchor = createDoubleAnchor(R.dimen.poi_offset);
        setAdapter(new RoadEventCardAdapter(LayoutInflater.from(root.getContext())));

        swipyRefreshLayout.setOnRefreshListener(this::onRefresh);
        swipyRefreshLayout.setTouchEventAndScrollListener(new SwipyRefreshLayoutWrapper.TouchEventAndScrollListener() {

            @Override
            public boolean acceptTouchEvent(MotionEvent event) {
                // Only the initial touch-down is filtered: it is accepted when the panel allows
                // outside touches and a list child lies under the finger, and every later event is
                // accepted.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    return slidingPanel.isOutsideTouchable() && slidingPanel.findChildViewUnder(event.getX(), event.getY()) != null;
                } else {
                    return true;
                }
            }

            @Override
            public boolean canChildScrollUp() {
                // Compares the decorated bottom of the last laid-out child with the list height;
                // for example, a bottom of 1200 in a 1000-pixel list returns true, because content
                // still extends past the visible area.
                RecyclerView.LayoutManager layoutManager = slidingPanel.getLayoutManager();
                View lastView = layoutManager.getChildAt(layoutManager.getChildCount() - 1);
                int bottomDecorated = layoutManager.getDecoratedBottom(lastView);
                return bottomDecorated > layoutManager.getHeight();
            }
        });
    }

    /**
     * Every refresh direction is reported the same way.
     */
    private void onRefresh(SwipyRefreshLayoutDirection direction) {
        refreshSubject.onNext(null);
    }

    @Override
    public void showSummary(Summary summary) {
        // The first call inserts the summary, and later calls replace slot 0, leaving the ad and
        // comments in place.
        if (items.isEmpty()) {
            items.add(summary);
        } else {
            items.set(0, summary);
        }

        updateItems(items);

        roadToolbarTitle.setText(summary.title);
        roadToolbarVoteUp.setImageResource(summary.voteUpIconRes);
        roadToolbarVoteDown.setImageResource(summary.voteDownIconRes);
    }

    @Override
    public void showToast(int iconRes, int msgRes) {
        new ToastInfo.Builder(context)
                .setIconRes(iconRes)
                .setTextRes(msgRes)
                .show();
    }

    @Override
    public void showComments(List<Comment> newComments) {
        // removeAll matches by equals, so old comments leave items before the new ones are
        // appended; for example, [summary, ad, c1, c2] with new [c3] becomes [summary, ad, c3].
        items.removeAll(comments);
        comments.clear();
        comments.addAll(newComments);
        items.addAll(comments);
        updateItems(items);

        // A comment load ends any refresh indicator started by pull-to-refresh.
        swipyRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setCommentText(String text) {
        roadCommentEdit.setText(text);
    }

    @Override
    public void setCommentSubmitEnabled(boolean enabled) {
        roadCommentSubmit.setEnabled(enabled);
        // The enabled state tints the icon with text_gray, and the disabled state tints it with
        // text_light_gray.
        int color = enabled ? resources.getColor(R.color.text_gray) : resources.getColor(R.color.text_light_gray);
        roadCommentSubmit.setColorFilter(color);
    }

    @Override
    public void hideKeyboard() {
        KeyboardHelper.hide(context, roadCommentEdit);
    }

    @Override
    public void setCommentGroupVisible(boolean visible) {
        // INVISIBLE keeps the group's layout space, unlike GONE.
        roadCommentGroup.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
    }

    @Override
    public Observable<Void> voteUpClicks() {
        // Toolbar clicks are shared through publish and refCount, so several subscribers use one
        // click listener, and they are then merged with votes from the summary item in the list.
        return Observable.merge(
                OperatorPublish.create(RxView.clicks(roadToolbarVoteUp)).refCount(),
                getAdapter().summaryDelegate.voteUpSubject);
    }

    @Override
    public Observable<Void> voteDownClicks() {
        // Uses the same sharing and merge as voteUpClicks, for the down button and the summary's
        // down subject.
        return Observable.merge(
                OperatorPublish.create(RxView.clicks(roadToolbarVoteDown)).refCount(),
                getAdapter().summaryDelegate.voteDownSubject);
    }

    @Override
    public Observable<Void> commentSubmitClicks() {
        // Hides the keyboard on each click before the click reaches the subscriber.
        return RxView.clicks(roadCommentSubmit)
                .doOnNext(this::onCommentSubmitted);
    }

    private void onCommentSubmitted(Void aVoid) {
        KeyboardHelper.hide(context, roadCommentEdit);

    }

    @Override
    public Observable<Void> refreshes() {
        return refreshSubject;
    }

    @Override
    public Observable<CommentUser> commentUserClicks() {
        return getAdapter().commentUserDelegate.clicks();
    }

    @Override
    public Observable<String> commentTextChanges() {
        // Emits the current text on subscription and again on each change, converted to String.
        return RxTextView.textChanges(roadCommentEdit)
                .map(CharSequence::toString);
    }

    @Override
    public Anchor getFullAnchor() {
        return offsetAnchor;
    }

    @Override
    public Anchor getOpenedAnchor() {
        return halfAnchor;
    }

    @Override
    public void showAd(AdItem item) {
        // With only the summary present, the ad is appended as slot 1; otherwise it replaces
        // whatever is in slot 1, so a summary must already be shown.
        if (items.size() == 1) {
            items.add(item);
        } else {
            items.set(1, item);
        }
        updateItems(items);
    }
}
