/*
 * One call per gesture event. A pinch runs onScaleBegin, then any number of onScale calls, then
 * onScaleEnd. A drag is a run of onScroll calls that may end in onFling.
 */
package ru.yandex.yandexmapkit;

/**
 * Map gestures in view pixels, as the gesture detectors report them to MapController.
 */
public interface GestureListener {
    /**
     * The position where the first finger touched down.
     */
    void onDown(float x, float y);

    /** The last finger has left the screen (or the gesture was cancelled). */
    void onUp(float x, float y);

    void onSingleTapUp(float x, float y);

    void onDoubleTap(float x, float y);

    void onLongPress(float x, float y);

    /**
     * A drag step: the distance is the previous finger position less the current one (how far the
     * map centre moves), followed by the current position.
     */
    void onScroll(float distanceX, float distanceY, float x, float y);

    /** Finger velocity in pixels per second when a drag ends in a fling. */
    void onFling(float velocityX, float velocityY);

    void onScaleBegin(float x, float y);

    /** The pinch's focus and its scale since onScaleBegin (2 = fingers twice as far apart). */
    void onScale(float x, float y, float scale);

    void onScaleEnd();

    void onTwoFingersSingleTap(float x, float y);
}
