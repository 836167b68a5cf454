/*
 * Lists the route graph's injection targets: the mass-transit and pedestrian guidance fragments.
 */
package ru.yandex.yandexbus.inhouse.guidance.di;

import ru.yandex.yandexbus.inhouse.guidance.MassTransitGuidanceFragment;
import ru.yandex.yandexbus.inhouse.guidance.PedestrianGuidanceFragment;

public interface RouteComponent {

    void inject(MassTransitGuidanceFragment fragment);

    void inject(PedestrianGuidanceFragment fragment);
}
