/*
 * Supplies the recycler adapter with rows for Comment items: matchesItem selects them, both
 * view-holder factory methods inflate the same comment layout, and the holder's bind writes the
 * comment text and picks an avatar image level from the avatar seed.
 */
package ru.yandex.yandexbus.inhouse.road.events.card.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.road.events.card.items.Comment;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class CommentDelegate extends CommonItemAdapterDelegate {

    private final LayoutInflater inflater;

    public CommentDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public final boolean matchesItem(Item item) {
        return item instanceof Comment;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return inflateViewHolder(parent);
    }

    @Override
    public final CommonItemViewHolder createViewHolder(ViewGroup parent) {
        return inflateViewHolder(parent);
    }

    /**
     * Inflates with attachToRoot false so that the adapter, not this method, adds the row to the
     * parent.
     */
    private ViewHolder inflateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.road_event_open_comment, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends CommonItemViewHolder {

        @BindView(R.id.comment_text)
        TextView commentText;

        @BindView(R.id.comment_avatar)
        ImageView commentAvatar;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills commentText and commentAvatar from the layout ids, and bind relies on this
            // having run first.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public final void bind(Object o) {
            Comment item = (Comment) o;
            commentText.setText(item.getText());
            // Picks one of eight avatar levels from the seed's hash
            commentAvatar.setImageLevel(Math.abs(item.getAvatarSeed().hashCode()) % 8 + 1);
        }
    }
}
