/*
 * Describes the intro page about transport, with header image, title, detail text and a visible
 * yellow OK button. It holds no state and sets no swipe direction or selector visibility, so each
 * createAppearance call builds the same page from the string resources of the context it receives.
 */
package ru.yandex.yandexbus.inhouse.intro.step;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.intro.IntroStepLayout;
import ru.yandex.yandexbus.inhouse.intro.IntroStepSequence;

public class StepTransport extends IntroStepSequence.Step {

    @NonNull
    @Override
    public IntroStepLayout.Appearance createAppearance(@NonNull Context context) {
        return new IntroStepLayout.Appearance()
                .setHeaderImageRes(R.drawable.pic_intro_step_0)
                .setTitle(context.getString(R.string.intro_buses_title))
                .setDescription(context.getString(R.string.intro_buses_detail))
                .setOkButtonVisibility(View.VISIBLE)
                .setOkButtonBackground(R.drawable.yellow_button)
                .setOkButtonText(context.getString(R.string.clear_button_text));
    }

}
