/*
 * Adds nothing to NewSplashActivity; it is the separate activity class that
 * NewSplashActivity.start launches when needsOreoWorkaround holds.
 */
package ru.yandex.searchlib.splash;

public class NewSplashActivityTarget27 extends NewSplashActivity {
}
