/*
 * Hands back the view it receives, unchanged, as the same instance.
 */
package ru.yandex.yandexbus.inhouse.debug;

import android.view.View;

public class DebugPanelViewModifier {

    public static View modify(View view) {
        return view;
    }
}
