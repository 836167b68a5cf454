/*
 * A runnable navigation; the implementations shown return whether launch succeeded.
 */
package ru.yandex.searchlib.navigation;

import android.content.Context;
import android.support.annotation.NonNull;

public interface NavigationAction {
    boolean execute(@NonNull Context context);
}
