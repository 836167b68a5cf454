/*
 * Renders CommentUser rows in the recycler adapter. The delegate claims only CommentUser items and
 * inflates its own comment layout, and the holder's bind then switches on whether the comment has
 * an id. Without an id it shows the info text, a pending background and, if hasError is set, the
 * error indicator. With an id it hides both views and uses the normal background.
 */
package ru.yandex.yandexbus.inhouse.road.events.card.delegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.road.events.card.items.CommentUser;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class CommentUserDelegate extends CommonItemAdapterDelegate {

    private final LayoutInflater inflater;

    public CommentUserDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public final boolean matchesItem(Item item) {
        // CommentUser extends Comment, so CommentDelegate's instanceof test would also accept
        // these items.
        return item instanceof CommentUser;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return inflateViewHolder(parent);
    }

    @Override
    public final CommonItemViewHolder createViewHolder(ViewGroup parent) {
        return inflateViewHolder(parent);
    }

    private ViewHolder inflateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.road_event_open_comment_user, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends CommonItemViewHolder {

        @BindView(R.id.comment_text)
        TextView commentText;

        @BindView(R.id.comment_info_text)
        TextView commentInfoText;

        @BindView(R.id.comment_error_info)
        View commentError;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public final void bind(Object o) {
            CommentUser item = (CommentUser) o;
            commentText.setText(item.getText());
            // Null and empty ids both count as missing here, through TextUtils.isEmpty.
            if (TextUtils.isEmpty(item.getId())) {
                commentInfoText.setVisibility(View.VISIBLE);
                commentInfoText.setText(item.infoText);
                commentText.setBackgroundResource(R.drawable.road_events_comments_list_own_item_arrow_pending_background);
                commentError.setVisibility(item.hasError ? View.VISIBLE : View.GONE);
            } else {
                // Both views are reset here too, because a recycled holder may still show them
                // from a pending comment it bound earlier.
                commentInfoText.setVisibility(View.GONE);
                commentError.setVisibility(View.GONE);
                commentText.setBackgroundResource(R.drawable.road_events_comments_list_own_item_arrow_background);
            }
        }
    }
}
