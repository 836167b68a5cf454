/*
 * Renders plain Comment entries of the item list. The delegate matches exact Comment items and
 * inflates the comment layout into a CommentHolder. On bind, the holder shows the comment text and
 * picks an avatar picture from the author's name.
 */
package ru.yandex.yandexbus.inhouse.road.events.open.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;

import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.road.events.open.items.Comment;
import ru.yandex.yandexbus.inhouse.road.events.open.items.Item;

public class CommentDelegate implements AdapterDelegate<List<Item>> {


    private final LayoutInflater inflater;

    public CommentDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public boolean isForViewType(@NonNull List<Item> items, int position) {
        // The exact class comparison means subclasses of Comment are not matched here and need a
        // delegate of their own.
        return items.get(position).getClass() == Comment.class;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new CommentHolder(inflater.inflate(R.layout.road_event_open_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<Item> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        CommentHolder commentHolder = (CommentHolder) holder;
        // The cast is guarded by isForViewType accepting only Comment at this position.
        Comment comment = (Comment)items.get(position);
        commentHolder.bindComment(comment);
    }

    public static class CommentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.comment_text)
        TextView commentText;
        @BindView(R.id.comment_avatar)
        ImageView commentAvatar;

        public CommentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindComment(Comment comment) {
            commentText.setText(comment.getText());

            // The name's hash is folded into levels 1 to 8 of the avatar drawable, so a given
            // author name always gets the same picture. For a hash of -13, abs gives 13, 13 % 8 is
            // 5, and the level is 6. Math.abs(Integer.MIN_VALUE) stays negative, but that value is
            // divisible by 8, so it still gives level 1.
            int roundedHashCode = Math.abs(comment.getAuthorName().hashCode()) % 8 + 1;
            commentAvatar.setImageLevel(roundedHashCode);
        }
    }
}
