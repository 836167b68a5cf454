/*
 * Describes the vehicle-filters intro step's screen: header image, title, plain-text description
 * and a visible yellow next button with its confirm label, all read from resources through the
 * given context. Unlike the EULA step it sets no swipe direction or bottom selector visibility, so
 * those stay as the Appearance holds them by default.
 */
package ru.yandex.yandexbus.inhouse.intro.old.step;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.intro.old.IntroStepLayout;
import ru.yandex.yandexbus.inhouse.intro.old.IntroStepSequence;

public class StepFilters extends IntroStepSequence.Step {

    public StepFilters() {
    }

    @NonNull
    @Override
    public IntroStepLayout.Appearance createAppearance(@NonNull Context ctx) {
        return new IntroStepLayout.Appearance()
                .setHeaderImageResource(R.drawable.pic_intro_step_filters)
                .setTitle(ctx.getString(R.string.intro_step_vehicle_filters_title))
                .setDescription(ctx.getString(R.string.intro_step_vehicle_filters_desc))
                .setNextButtonVisibility(View.VISIBLE)
                .setNextBackgroundResource(R.drawable.yellow_button)
                .setNextButtonText(ctx.getString(R.string.intro_step_vehicle_filters_confirm));
    }

}
