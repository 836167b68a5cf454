/*
 * Describes the intro page about route search: header image, title, detail text and a visible
 * yellow OK button. It holds no state and leaves swipe direction and selector visibility at the
 * Appearance defaults, so every call returns an equal description built from the given context's
 * resources.
 */
package ru.yandex.yandexbus.inhouse.intro.step;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.intro.IntroStepLayout;
import ru.yandex.yandexbus.inhouse.intro.IntroStepSequence;

public class StepSearch extends IntroStepSequence.Step {

    @NonNull
    @Override
    public IntroStepLayout.Appearance createAppearance(@NonNull Context context) {
        return new IntroStepLayout.Appearance()
                .setHeaderImageRes(R.drawable.pic_intro_step_2)
                .setTitle(context.getString(R.string.intro_routesSearch_title))
                .setDescription(context.getString(R.string.intro_routesSearch_detail))
                .setOkButtonVisibility(View.VISIBLE)
                .setOkButtonBackground(R.drawable.yellow_button)
                .setOkButtonText(context.getString(R.string.fine_button_text));
    }

}
