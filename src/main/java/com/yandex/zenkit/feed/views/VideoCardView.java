/*
 * Card view that plays a video inline inside its player frame and, when tapped while the player is
 * already playing, stops playback and opens the video by its id. If opening throws, the tap goes
 * to the feed controller's card-opening listener instead. onSetup must run first because it
 * supplies the video controller, the player frame and the fallback listener that the click
 * handling reads. bindContent records the bound item's video id. clearContent and onRefresh both
 * stop playback, so a recycled or refreshed card does not keep playing.
 */
package com.yandex.zenkit.feed.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.yandex.zenkit.R;
import com.yandex.zenkit.feed.FeedController;
import com.yandex.zenkit.feed.FeedListData;
import com.yandex.zenkit.feed.VideoController;

public class VideoCardView extends ContentCardView {

    private VideoController videoController;

    private FrameLayout cardPlayer;
    private OnClickListener fallbackClickListener;

    /**
     * Empty until bindContent runs and reset to empty by clearContent, so a tap on an unbound card
     * passes an empty id.
     */
    private String videoKey = "";

    public VideoCardView(Context context) {
        super(context);
    }

    public VideoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onSetup(FeedController controller) {
        super.onSetup(controller);

        videoController = controller.getVideoController();
        cardPlayer = (FrameLayout)findViewById(R.id.card_video_player);
        fallbackClickListener = controller.openCardController;
        // The same listener serves the player frame and the whole card, so a tap on either goes
        // through the same play-or-open choice.
        cardPlayer.setOnClickListener(cardClickListener);
        setOnClickListener(cardClickListener);
    }

    @Override
    public void bindContent(FeedListData.Item item) {
        super.bindContent(item);

        videoKey = item.getVideo().id;
    }

    @Override
    public void clearContent() {
        super.clearContent();

        videoKey = "";
        restoreFeedbackState();
    }

    @Override
    protected void onRefresh(boolean isVisible) {
        super.onRefresh(isVisible);

        restoreFeedbackState();
    }

    /**
     * The card is always drawn fully opaque, whatever alpha the base class would choose.
     */
    @Override
    protected float getItemAlpha() {
        return 1.0f;
    }

    private OnClickListener cardClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // A tap while nothing plays starts inline playback; a tap during playback stops it and
            // then opens the video.
            if (!videoController.isPlayerPlaying()) {
                updateVisibility();
            } else {
                restoreFeedbackState();
                openVideo(v, videoKey);
            }
        }
    };

    private void openVideo(View v, String videoKey) {
        try {
            videoController.openVideo(v, videoKey);
        } catch (Exception e) {
            fallbackClickListener.onClick(v);
        }
    }

    private void updateVisibility() {
        if (videoController != null) {
            videoController.startPlaying(cardPlayer, item);
        }
    }

    private void restoreFeedbackState() {
        if (videoController != null) {
            videoController.stopPlaying();
        }
    }
}
