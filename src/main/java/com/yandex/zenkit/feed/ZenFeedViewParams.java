/*
 * A mutable holder with public fields and no logic; the insets start null and every number starts
 * at zero except pullProgress.
 */
package com.yandex.zenkit.feed;

import android.graphics.Rect;

/**
 * The feed view's settings that ZenTopView keeps across the feed view's re-creation: insets, the
 * pull progress (-1 when none was set), overscroll, the list's translation and the pull-up
 * progress.
 */
public class ZenFeedViewParams {
    public Rect insets;
    public Rect feedExtraInsets;
    public float pullProgress = -1;
    public boolean overscrollDisabled;
    public float translationY;
    public float pullupProgress;
}
