/*
 * A library component that exposes widget information through its info provider.
 */
package ru.yandex.searchlib.widget;

import ru.yandex.searchlib.SearchLibComponent;

public interface WidgetComponent extends SearchLibComponent {

    WidgetInfoProvider getInfoProvider();
}
