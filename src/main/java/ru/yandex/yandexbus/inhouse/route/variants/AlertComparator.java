/*
 * Orders thread alerts by a fixed rank given to each alert class, through one shared instance kept
 * behind a private constructor.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import java.util.Comparator;

import ru.yandex.yandexbus.inhouse.model.alert.Closed;
import ru.yandex.yandexbus.inhouse.model.alert.ClosedUntil;
import ru.yandex.yandexbus.inhouse.model.alert.LastTrip;
import ru.yandex.yandexbus.inhouse.model.alert.ThreadAlert;

public class AlertComparator implements Comparator<ThreadAlert> {

    public static final AlertComparator INSTANCE = new AlertComparator();

    private AlertComparator() {
        // hidden constructor
    }

    @Override
    public int compare(ThreadAlert alert1, ThreadAlert alert2) {
        // Sorting is ascending, so alerts of unlisted types (rank -1) come first and Closed comes
        // last. For example, Closed compared with LastTrip gives 3 - 1 = 2, so Closed sorts after
        // LastTrip. The ranks are small, so the subtraction cannot overflow.
        return alertPriority(alert1) - alertPriority(alert2);
    }

    private static int alertPriority(ThreadAlert alert) {
        if (alert instanceof Closed) {
            return 3;
        } else if (alert instanceof ClosedUntil) {
            return 2;
        } else if (alert instanceof LastTrip) {
            return 1;
        } else {
            return -1;
        }
    }
}
