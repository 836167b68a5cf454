/*
 * Describes the intro page about vehicle filters: header image, title, plain-text description and
 * a visible yellow OK button with its confirm label. It sets neither swipe direction nor selector
 * visibility, so those stay at the Appearance defaults. It keeps no state, so every call builds an
 * identical description.
 */
package ru.yandex.yandexbus.inhouse.intro.step;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.intro.IntroStepLayout;
import ru.yandex.yandexbus.inhouse.intro.IntroStepSequence;

public class StepFilters extends IntroStepSequence.Step {

    @NonNull
    @Override
    public IntroStepLayout.Appearance createAppearance(@NonNull Context context) {
        return new IntroStepLayout.Appearance()
                .setHeaderImageRes(R.drawable.pic_intro_step_filters)
                .setTitle(context.getString(R.string.intro_step_vehicle_filters_title))
                .setDescription(context.getString(R.string.intro_step_vehicle_filters_desc))
                .setOkButtonVisibility(View.VISIBLE)
                .setOkButtonBackground(R.drawable.yellow_button)
                .setOkButtonText(context.getString(R.string.intro_step_vehicle_filters_confirm));
    }

}
