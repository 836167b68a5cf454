/*
 * Navigation helper for the screen: going back hands off to the injected activity's back-press
 * handling.
 */
package ru.yandex.yandexbus.inhouse.road.events.open;

import androidx.fragment.app.FragmentActivity;

import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;

public class RoadEventOpenNavigator {

    FragmentActivity activity;
    RequestDispatcher requestDispatcher;

    public void goBack() {
        activity.onBackPressed();
    }
}
