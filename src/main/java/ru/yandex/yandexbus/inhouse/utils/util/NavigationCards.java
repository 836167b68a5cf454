/*
 * Keeps a back stack of card tap events. push files the old current event into history, and pop
 * brings back the latest filed one.
 */
package ru.yandex.yandexbus.inhouse.utils.util;

import java.util.LinkedList;

import ru.yandex.yandexbus.inhouse.utils.events.BaseCardItemTapEvent;

public class NavigationCards {

    private LinkedList<BaseCardItemTapEvent> history = new LinkedList<>();
    private BaseCardItemTapEvent current;

    /**
     * Only history is checked, so this is true while a single current event sits with nothing
     * beneath it.
     */
    public boolean isEmpty() {
        return history == null || history.isEmpty();
    }

    public void push(BaseCardItemTapEvent event) {
        if (current != null) {
            history.add(current);
        }
        current = event;
    }

    /**
     * Example: push A, push B gives history [A] and current B. pop returns A and empties history;
     * a second pop returns null.
     */
    public BaseCardItemTapEvent pop() {
        if (history.size() > 0) {
            current = history.removeLast();
        } else {
            current = null;
        }
        return current;
    }

    public BaseCardItemTapEvent getCurrent() {
        return current;
    }

    /**
     * The current event is left as it is.
     */
    public void clearHistory() {
        if (history != null) {
            history.clear();
        }
    }

}
