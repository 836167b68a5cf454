/*
 * Switches swipe-left-to-delete on and off for the suggest list and draws the gesture.
 * updateSwipeState compares bit 1 of the new flag with the adapter's selectedIndex. When the bit
 * turns on, it attaches a fresh ItemTouchHelper; when the bit turns off, it detaches the helper.
 * In both cases it stores the flag on the adapter. The callback lets only SuggestItemHolder rows
 * with the swipe bit move, paints a red strip with a label behind them, and removes the row
 * through the adapter. PendingRemoveAnimator shrinks removed rows vertically and holds back other
 * queued animations until every removal ends.
 */
package com.yandex.suggest.richview.adapters;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.suggest.richview.R;

import java.util.ArrayList;
import java.util.List;

public final class SwipeDeleteHelper {

    private final Context context;
    private final SuggestRichAdapter adapter;

    public final RecyclerView recyclerView;

    private ItemTouchHelper touchHelper;

    public SwipeDeleteHelper(Context context, RecyclerView recyclerView) {
        this.context = context;
        // The RecyclerView must already hold a SuggestRichAdapter. The adapter is read once here,
        // so a later setAdapter on the list is not seen by this helper.
        this.adapter = (SuggestRichAdapter) recyclerView.getAdapter();
        this.recyclerView = recyclerView;
    }

    /**
     * Only a change in bit 1 touches the helper. From 0 to 1 attaches it, from 1 to 3 only stores
     * the new value, and from 3 to 2 detaches it.
     */
    public final void updateSwipeState(int swipingFlag) {
        final int oldIndex = adapter.selectedIndex;
        if (swipingFlag != oldIndex) {
            boolean isSwipingToOld = ((oldIndex & 1) == 1);
            boolean isSwipingToNew = ((swipingFlag & 1) == 1);

            if (isSwipingToOld != isSwipingToNew) {
                if (isSwipingToNew) {
                    touchHelper = new ItemTouchHelper(new DeleteSwipeCallback(context, adapter));
                    touchHelper.attachToRecyclerView(recyclerView);
                    adapter.setSelectedIndex(oldIndex | 1);
                } else {
                    // May be null when the adapter's value already had bit 1 before this helper
                    // attached anything.
                    if (touchHelper != null) {
                        touchHelper.attachToRecyclerView(null);
                        touchHelper = null;
                    }
                }
            }

            adapter.setSelectedIndex(swipingFlag);
        }
    }

    static final class DeleteSwipeCallback extends ItemTouchHelper.SimpleCallback {
        private final int deleteTextSize;
        private final int deleteTextPadding;
        private final String deleteText;
        private final Drawable background;
        private final Paint textPaint;

        private final SuggestRichAdapter adapter;

        DeleteSwipeCallback(Context context, SuggestRichAdapter adapter) {
            // No drag directions (0) and only LEFT for swipes, so onMove never has a drag to
            // handle.
            super(0, ItemTouchHelper.LEFT);
            this.adapter = adapter;
            deleteTextSize = context.getResources().getDimensionPixelSize(R.dimen.suggest_richview_delete_text_size);
            deleteTextPadding = context.getResources().getDimensionPixelSize(R.dimen.suggest_richview_delete_text_padding_left_right);
            deleteText = context.getString(R.string.suggest_richview_delete);
            background = new ColorDrawable(Color.RED);
            textPaint = new Paint();
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(deleteTextSize);
            textPaint.setTextAlign(Paint.Align.LEFT);
        }

        @Override
        public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public final int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            if (isSwipeable(viewHolder)) {
                return super.getSwipeDirs(recyclerView, viewHolder);
            }
            // Нельзя отсвайпать для этого вью хольдера
            return 0;
        }

        @Override
        public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            int adapterPosition = viewHolder.getAdapterPosition();
            // Checked again because a holder's flags field can change between the start and the
            // end of a swipe.
            if (isSwipeable(viewHolder)) {
                // удаление
                adapter.removeRow(adapterPosition, 1);
            } else {
                // отмена свайпа
                viewHolder.itemView.animate().cancel();
            }
        }

        @Override
        public final void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                      float dX, float dY, int actionState, boolean isCurrentlyActive) {
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                View view = viewHolder.itemView;
                float itemHeight = view.getHeight();
                // Shrinks the strip by the same amount as the row's vertical scale, which
                // PendingRemoveAnimator animates toward 0 around the view's center. For example, a
                // height of 100 at scaleY 0.5 gives a margin of 25.
                int margin = (int) ((itemHeight - view.getScaleY() * itemHeight) / 2);
                int top = view.getTop();
                int bottom = view.getBottom();
                // dX is negative for a left swipe, so the strip spans from the row's shifted edge
                // to its right edge. For example, right 1080 and dX -300 give 780..1080.
                background.setBounds(view.getRight() + (int) dX, top + margin, view.getRight(), bottom - margin);
                background.draw(c);
                float textX = view.getRight() + dX + deleteTextPadding;
                // Puts the baseline about half a text size below the row's middle, which roughly
                // centers the label vertically. For example, top 200, height 100 and size 40 give
                // 270.
                float textY = view.getTop() + itemHeight / 2f + deleteTextSize / 2;
                c.drawText(deleteText, textX, textY, textPaint);
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        }

        private static boolean isSwipeable(RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof SuggestItemHolder) {
                // Bit 1 of flags is the swipe delete method, while the cross uses bit 2; other
                // holder types, such as titles, are never swipeable.
                return (((SuggestItemHolder) viewHolder).flags & 1) == 1;
            }
            return false;
        }
    }

    public static final class PendingRemoveAnimator extends DefaultItemAnimator {
        private List<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();

        @Override
        public final boolean animateRemove(final RecyclerView.ViewHolder holder) {
            // Finishes any running animation on this holder first, so it is not animated twice at
            // once.
            endAnimation(holder);
            pendingRemovals.add(holder);
            final ViewPropertyAnimatorCompat animatorCompat = ViewCompat.animate(holder.itemView);
            animatorCompat.setDuration(getRemoveDuration())
                    .scaleY(0f)
                    .setInterpolator(new AccelerateInterpolator(3.0f))
                    .setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(View view) {
                            dispatchRemoveStarting(holder);
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                            // The animator belongs to the view and is reused, so its listener is
                            // cleared to keep this callback from firing for later animations of
                            // the recycled view.
                            animatorCompat.setListener(null);
                            // Restores full height, because the holder is recycled and would
                            // otherwise reappear collapsed.
                            view.setScaleY(1);
                            pendingRemovals.remove(holder);
                            dispatchRemoveFinished(holder);
                            // The last removal to finish releases the moves and adds that
                            // runPendingAnimations held back.
                            runPendingAnimations();
                        }
                    }).start();
            // Returning false tells RecyclerView that no runPendingAnimations call is needed for
            // this removal, because it has already started.
            return false;
        }

        @Override
        public void runPendingAnimations() {
            // Removals are tracked here rather than by the base class, so the base's queued
            // animations start only once this list is empty.
            if (pendingRemovals.isEmpty()) {
                super.runPendingAnimations();
            }
        }

        @Override
        public boolean isRunning() {
            // Also reports running while custom removals last, so RecyclerView waits for them
            // before treating the item animations as finished.
            return !pendingRemovals.isEmpty() || super.isRunning();
        }
    }
}
