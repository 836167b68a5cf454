/*
 * Renders CommentUser entries of the item list and makes each row clickable. The delegate matches
 * exact CommentUser items and inflates the user comment layout. On bind, it passes the item and
 * the screen's click listener to the holder, which keeps both, so a tap on the row reports the
 * comment last bound to it. Depending on whether the item has an id, the holder switches the row
 * between a pending look, with a message and an optional error view, and a plain look.
 */
package ru.yandex.yandexbus.inhouse.road.events.open.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Optional;
import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;

import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.road.events.open.RoadEventOpenView;
import ru.yandex.yandexbus.inhouse.road.events.open.items.CommentUser;
import ru.yandex.yandexbus.inhouse.road.events.open.items.Item;

public class CommentUserDelegate implements AdapterDelegate<List<Item>> {

    private final LayoutInflater inflater;
    private final RoadEventOpenView.OnClickCommentUser clickListener;

    public CommentUserDelegate(LayoutInflater inflater, RoadEventOpenView.OnClickCommentUser clickListener) {
        this.inflater = inflater;
        this.clickListener = clickListener;
    }

    @Override
    public boolean isForViewType(@NonNull List<Item> items, int position) {
        // Only the exact CommentUser class matches, which keeps the cast in onBindViewHolder
        // valid.
        return items.get(position).getClass() == CommentUser.class;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new CommentUserHolder(inflater.inflate(R.layout.road_event_open_comment_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<Item> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        CommentUserHolder commentUserHolder = (CommentUserHolder) holder;
        CommentUser comment = (CommentUser) items.get(position);
        commentUserHolder.bind(comment, clickListener);
    }

    public static class CommentUserHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.comment_text)
        TextView commentText;
        @BindView(R.id.comment_info_text)
        TextView commentInfoText;
        @BindView(R.id.comment_error_info)
        View commentError;

        private CommentUser comment;
        /**
         * Empty until the first bind, so taps on a holder that was never bound do nothing.
         */
        Optional<RoadEventOpenView.OnClickCommentUser> clickListener = Optional.empty();

        /**
         * The listener is created once per holder. Because it is a field initializer, it is
         * already set when the constructor body attaches it to the row.
         */
        private View.OnClickListener itemClickListener = this::onItemClick;

        public CommentUserHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(itemClickListener);
        }

        void onItemClick(View v) {
            // The holder's current comment is reported, so after recycling, a tap refers to the
            // item shown now rather than an earlier one.
            clickListener.ifPresent(this::dispatchClick);
        }

        void dispatchClick(RoadEventOpenView.OnClickCommentUser listener) {
            listener.onClick(comment);
        }

        public void bind(CommentUser comment, RoadEventOpenView.OnClickCommentUser clickListener) {
            this.comment = comment;
            this.clickListener = Optional.of(clickListener);

            commentText.setText(comment.getText());
            // TextUtils.isEmpty treats both null and "" as empty. Such items get the pending
            // background, show their message, and show the error view only when isError() is true.
            if (TextUtils.isEmpty(comment.getItemId())) {
                commentInfoText.setVisibility(View.VISIBLE);
                commentInfoText.setText(comment.getMessage());
                commentText.setBackgroundResource(R.drawable.road_events_comments_list_own_item_arrow_pending_background);
                commentError.setVisibility(comment.isError() ? View.VISIBLE : View.GONE);
            } else {
                // Each branch sets both the info and the error visibility because holders are
                // reused. Otherwise a row could keep the visibility left by its previous item.
                commentInfoText.setVisibility(View.GONE);
                commentError.setVisibility(View.GONE);
                commentText.setBackgroundResource(R.drawable.road_events_comments_list_own_item_arrow_background);
            }
        }
    }
}
