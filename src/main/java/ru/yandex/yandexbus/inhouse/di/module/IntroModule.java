/*
 * Builds an intro sequence factory from the activity's inflater and coordinator view, and an
 * IntroService from that factory and IntroSettings.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.intro.IntroSequenceFactory;
import ru.yandex.yandexbus.inhouse.intro.IntroService;
import ru.yandex.yandexbus.inhouse.intro.IntroSettings;

public class IntroModule {
    static IntroService createIntroService(IntroSequenceFactory introSequenceFactory, IntroSettings introSettings) {
        return new IntroService(introSequenceFactory, introSettings);
    }

    static IntroSequenceFactory createIntroSequenceFactory(FragmentActivity activity) {
        // The activity's layout must contain main_coordinator as a ViewGroup: a missing id passes
        // null on, and another view type throws ClassCastException.
        return new IntroSequenceFactory(activity.getLayoutInflater(), (ViewGroup) activity.findViewById(R.id.main_coordinator));
    }
}
