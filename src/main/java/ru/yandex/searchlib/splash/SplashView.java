/*
 * Declares the screen the presenter drives: show content, rebind configuration, hide.
 */
package ru.yandex.searchlib.splash;

import ru.yandex.searchlib.UiConfig;

public interface SplashView {
    void showContent(boolean fullLogo, UiConfig uiConfig);

    void bindConfig(UiConfig uiConfig);

    void hide();
}
