/*
 * Shows a road event and its discussion. Every tap, pull and keystroke goes to the presenter, and
 * the view redraws whatever the presenter pushes back. The list is rebuilt from three pieces of
 * state (summary, ads and comments) each time one of them changes. An inner adapter asks the
 * delegate manager for each row's type, holder and binding. Views are bound in the constructor
 * before any listener is set, and they are unbound in destroy.
 */
package ru.yandex.yandexbus.inhouse.road.events.open;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegatesManager;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.maps.uikit.slidingpanel.SlidingRecyclerView;
import ru.yandex.yandexbus.inhouse.road.events.ToastInfo;
import ru.yandex.yandexbus.inhouse.road.events.open.delegate.AdsDelegate;
import ru.yandex.yandexbus.inhouse.road.events.open.delegate.CommentDelegate;
import ru.yandex.yandexbus.inhouse.road.events.open.delegate.CommentUserDelegate;
import ru.yandex.yandexbus.inhouse.road.events.open.delegate.SummaryDelegate;
import ru.yandex.yandexbus.inhouse.road.events.open.items.Ads;
import ru.yandex.yandexbus.inhouse.road.events.open.items.Comment;
import ru.yandex.yandexbus.inhouse.road.events.open.items.CommentUser;
import ru.yandex.yandexbus.inhouse.road.events.open.items.Item;
import ru.yandex.yandexbus.inhouse.road.events.open.items.Summary;
import ru.yandex.yandexbus.inhouse.view.SwipyRefreshLayoutWrapper;

/**
 * The road event screen: a list with the summary first, then the ad, then the comments, a toolbar
 * with the vote buttons, and a field for a new comment. User input goes straight to the
 * presenter.
 */
public class RoadEventOpenView implements RoadEventOpenContract.View {

    /**
     * Called when the user taps one of their own comments, to send it again.
     */
    public interface OnClickCommentUser {
        void onClick(CommentUser comment);
    }

    /**
     * Filled by ButterKnife.bind in the constructor, so they are set before any listener below is
     * attached.
     */
    SlidingRecyclerView slidingPanelView;
    SwipyRefreshLayoutWrapper swipyRefreshLayout;
    View roadToolbar;
    TextView roadToolbarTitle;
    ImageView roadToolbarVoteUp;
    ImageView roadToolbarVoteDown;
    View roadCommentGroup;
    EditText roadCommentEdit;
    ImageView roadCommentSubmit;
    Toolbar toolbar;

    private final Activity activity;
    private final RoadEventOpenContract.Presenter presenter;
    private final Unbinder unbinder;
    /**
     * The manager, item list and adapter work as one unit: the adapter only reads items, and only
     * updateItems writes to it.
     */
    private final AdapterDelegatesManager<List<Item>> delegates = new AdapterDelegatesManager<>();
    private final List<Item> items = new ArrayList<>();
    private final ItemsAdapter adapter = new ItemsAdapter();

    /**
     * The latest state from the presenter. summary and ads stay null until first shown, and a null
     * one is simply left out of the list.
     */
    private Summary summary;
    private Ads ads;
    private final List<Comment> comments = new ArrayList<>();

    public RoadEventOpenView(Activity activity, View root, RoadEventOpenContract.Presenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
        // Must come first, because every call below uses the bound views.
        unbinder = ButterKnife.bind(this, root);

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Each delegate handles one kind of item. The summary row's vote buttons call the same
        // presenter methods as the toolbar's, and a tap on a user's own comment goes to
        // replyToComment.
        delegates.addDelegate(new SummaryDelegate(inflater, v -> presenter.voteUp(), v -> presenter.voteDown()))
                .addDelegate(new AdsDelegate(inflater))
                .addDelegate(new CommentDelegate(inflater))
                .addDelegate(new CommentUserDelegate(inflater, presenter::replyToComment));
        slidingPanelView.setLayoutManager(new LinearLayoutManager(activity));
        slidingPanelView.setAdapter(adapter);

        // A pull reloads only the summary. The spinner is stopped by showComments or hideProgress,
        // not by showSummary.
        swipyRefreshLayout.setOnRefreshListener(direction -> presenter.loadSummary());
        toolbar.setNavigationOnClickListener(v -> presenter.goBack());
        roadToolbarVoteUp.setOnClickListener(v -> presenter.voteUp());
        roadToolbarVoteDown.setOnClickListener(v -> presenter.voteDown());
        // Every edit sends the whole current text to the presenter, including edits made through
        // setComment. The two empty callbacks are there only because TextWatcher requires them.
        roadCommentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.onCommentChanged(s.toString());
            }
        });
    }

    /**
     * Hides the keyboard before asking the presenter to send, so it goes away whatever the send
     * does. No text is read here, because the presenter already holds it from onCommentChanged.
     */
    void onClickSubmit(View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(roadCommentEdit.getWindowToken(), 0);
        presenter.sendComment();
    }

    @Override
    public void hideProgress() {
        swipyRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showProgress() {
        swipyRefreshLayout.setRefreshing(true);
    }

    @Override
    public void showAds(Ads ads) {
        // Replaces any earlier ad, whose row sits between the summary and the comments.
        this.ads = ads;
        updateItems();
    }

    @Override
    public void showVoteResult(@DrawableRes int iconResId, @StringRes int textResId) {
        // Shows a transient ToastInfo on the activity and leaves the list unchanged.
        new ToastInfo.Builder(activity)
                .setIconRes(iconResId)
                .setTextRes(textResId)
                .show();
    }

    @Override
    public void setComment(String comment) {
        // setText fires the TextWatcher, so the presenter hears this text back through
        // onCommentChanged.
        roadCommentEdit.setText(comment);
    }

    @Override
    public void showComments(List<Comment> comments) {
        // Copies the given comments into the view's own list, so later changes to the caller's
        // list are not seen. The list is then redrawn and the spinner stopped.
        this.comments.clear();
        this.comments.addAll(comments);
        updateItems();
        hideProgress();
    }

    @Override
    public void showSummary(Summary summary) {
        this.summary = summary;
        roadToolbarTitle.setText(summary.getTitle());
        // An image id of 0 leaves that button's current icon in place rather than clearing it. For
        // example, a summary with an up icon and 0 for down changes only the up button.
        if (summary.getVoteUpImageRes() != 0) {
            roadToolbarVoteUp.setImageResource(summary.getVoteUpImageRes());
        }
        if (summary.getVoteDownImageRes() != 0) {
            roadToolbarVoteDown.setImageResource(summary.getVoteDownImageRes());
        }
        // The summary row is redrawn too, since it is the list's first item.
        updateItems();
    }

    @Override
    public void setSendEnabled(boolean enabled) {
        roadCommentSubmit.setEnabled(enabled);
    }

    @Override
    public void destroy() {
        // Releases only the bound views; the presenter and the list state are kept.
        unbinder.unbind();
    }

    /**
     * Rebuilds the whole list and redraws every row, with no change events per item. The order is
     * fixed as summary, ad, comments. For example, no summary, an ad and three comments give four
     * rows, with the ad at position 0.
     */
    private void updateItems() {
        items.clear();
        if (summary != null) {
            items.add(summary);
        }
        if (ads != null) {
            items.add(ads);
        }
        items.addAll(comments);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the items through the delegates; each row's holder is the one its delegate made.
     */
    private class ItemsAdapter extends RecyclerView.Adapter<DelegateHolder> {

        @Override
        public int getItemViewType(int position) {
            // The view type is whatever the delegate manager picks for the item at that position.
            return delegates.getItemViewType(items, position);
        }

        @NonNull
        @Override
        public DelegateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Wraps the holder the delegate made, so this adapter can show its item view; on bind
            // the inner holder goes back to the delegate.
            return new DelegateHolder(delegates.onCreateViewHolder(parent, viewType));
        }

        @Override
        public void onBindViewHolder(@NonNull DelegateHolder holder, int position) {
            // The delegate binds its own holder, not the wrapper.
            delegates.onBindViewHolder(items, position, holder.delegateHolder);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static class DelegateHolder extends RecyclerView.ViewHolder {
        /**
         * The holder its delegate created, kept so it can be passed back on bind; the wrapper
         * shares its itemView.
         */
        final android.support.v7.widget.RecyclerView.ViewHolder delegateHolder;

        DelegateHolder(android.support.v7.widget.RecyclerView.ViewHolder delegateHolder) {
            super(delegateHolder.itemView);
            this.delegateHolder = delegateHolder;
        }
    }
}
