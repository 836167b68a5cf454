package com.yandex.mapkit.map;

import android.support.annotation.NonNull;

import com.yandex.runtime.image.AnimatedImageProvider;

/**
 * Object that incapsulates icon animation data and logic.
 */
public interface AnimatedIcon {
    /**
     * Returns if play direction is reversed.
     * @return True if the animation is played in reverse.
     */
    boolean isReversed();

    /**
     * Returns true if the underlying native object exists and is valid.
     *
     * @return true if AnimatedIcon is valid.
     */
    boolean isValid();

    /**
     * Pauses animation.
     */
    void pause();

    /**
     * Plays animation once.
     */
    void play();

    /**
     * Plays the animation once, then invokes the callback. The callback must not be null.
     */
    void play(@NonNull Callback callback);

    /**
     * Resumes animation.
     */
    void resume();

    /**
     * Sets animated icon. If the current play direction is normal, the animation will start from the first
     * frame. If the play direction is reversed, the animation will start from the last frame.
     *
     * @param imageProvider Image provider for the new icon.
     * @param style Style for this icon.
     */
    void setIcon(@NonNull AnimatedImageProvider imageProvider, @NonNull IconStyle style);

    /**
     * Sets the animated icon the same way as the two-argument overload, then invokes the callback.
     * The starting frame depends on the play direction.
     */
    void setIcon(@NonNull AnimatedImageProvider imageProvider, @NonNull IconStyle style, @NonNull Callback callback);

    /**
     * Updates style of the icon.
     *
     * @param style Style for the icon.
     */
    void setIconStyle(@NonNull IconStyle style);

    /**
     * Sets play direction. If false, the animation plays in normal mode,
     * if true  it will be played in reverse.
     *
     * @param reversed True to play the animation in reverse.
     */
    void setReversed(boolean reversed);

    /**
     * Stops the animation. If the current play direction is normal, all subsequent animations
     * will start from the first frame. If the play direction is reversed,  all subsequent animations
     * will start from the last frame.
     */
    void stop();
}
