/*
 * Supplies the informer settings and the splash preview renderer that the widget code uses.
 */
package ru.yandex.searchlib.widget;

import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.splash.SplashPreviewRenderer;

public interface WidgetInfoProvider {

    InformersSettings getInformersSettings();

    SplashPreviewRenderer getSplashPreviewRenderer();
}
