/*
 * Animates the jams button's loading icon by stepping its level-list drawable, reposting itself
 * every 750 ms while the button shows icon 5 and is not paused; once either changes it stops
 * reposting and must be posted again.
 */
package ru.yandex.yandexmapkit.map.jams;

import android.graphics.drawable.LevelListDrawable;

/**
 * The jams button's loading animation: while it shows the loading icon and isn't paused, steps
 * the level list to its next frame every 750 ms.
 */
class JamsRefreshTask implements Runnable {
    private static final int FRAMES = 2;

    private final JamsButton button;

    JamsRefreshTask(JamsButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        if (button.paused || button.currentIcon != 5) {
            return;
        }
        // Levels cycle 1, 2, 1, 2; a level of 0 or 2 steps to 1, a level of 1 steps to 2.
        button.level = button.level % FRAMES + 1;
        ((LevelListDrawable) button.drawables[5]).setLevel(button.level);
        button.handler.postDelayed(this, 750L);
    }
}
