/*
 * Keeps at most one web-view player alive at a time. startPlaying tears down any current player
 * before building a new one in the given frame, and stopPlaying detaches and destroys it.
 * openVideo hands the last started item to an outside app. The player field doubles as the playing
 * flag, while playingItem outlives stopPlaying.
 */
package com.yandex.zenkit.feed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Plays one card's video at a time, inline in the card's player frame, in a web view showing the
 * video's embedded player (YouTube videos; another provider's video plays its card's page).
 */
public class VideoController {

    private final Context context;
    private WebView player;
    /**
     * Set by startPlaying and never cleared, so openVideo still works for the last started item
     * after stopPlaying.
     */
    private FeedListData.Item playingItem;

    VideoController(Context context) {
        this.context = context;
    }

    public boolean isPlayerPlaying() {
        return player != null;
    }

    public void startPlaying(FrameLayout playerFrame, FeedListData.Item item) {
        // Stopping first keeps a single player: the old web view is removed from its frame and
        // destroyed before the new one replaces the field.
        stopPlaying();
        playingItem = item;
        player = new WebView(playerFrame.getContext());
        WebSettings settings = player.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        playerFrame.addView(player, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Feed.VideoData video = item.getVideo();
        player.loadUrl(isYoutube(video)
                ? "https://www.youtube.com/embed/" + Uri.encode(video.id) + "?autoplay=1"
                : item.getFeedItem().link);
    }

    public void stopPlaying() {
        if (player != null) {
            ((ViewGroup) player.getParent()).removeView(player);
            player.destroy();
            player = null;
        }
    }

    /** Opens the playing video (by its key) in the video app or the browser. */
    public void openVideo(View view, String videoKey) {
        FeedListData.Item item = playingItem;
        // A YouTube item yields the watch page for the given key, any other item its card link,
        // and no item gives null, which throws below.
        String url = item != null && isYoutube(item.getVideo())
                ? "https://www.youtube.com/watch?v=" + Uri.encode(videoKey)
                : item != null ? item.getFeedItem().link : null;
        if (url == null) {
            throw new IllegalStateException("No video is playing");
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Needed because the context may not be an activity, and starting an activity from a
        // non-activity context without this flag fails.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static boolean isYoutube(Feed.VideoData video) {
        // The provider is matched case-insensitively, and an empty id falls back to the card link.
        return "youtube".equalsIgnoreCase(video.provider) && !video.id.isEmpty();
    }
}
