/*
 * Four resource ids, one for each side of an activity's open and close transitions.
 */
package com.yandex.passport.api;

/**
 * Window animations of the passport's activities (animation resource ids).
 */
public interface PassportAnimationTheme {

    int getOpenEnterAnimation();

    int getOpenExitAnimation();

    int getCloseEnterAnimation();

    int getCloseExitAnimation();
}
