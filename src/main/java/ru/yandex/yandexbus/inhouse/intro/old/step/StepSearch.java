/*
 * Describes the route-search intro step's screen: header image, title, description and a visible
 * yellow next button, with the text read from resources through the given context. Unlike the EULA
 * step, the description is passed as a plain string instead of parsed HTML, and no swipe direction
 * is set.
 */
package ru.yandex.yandexbus.inhouse.intro.old.step;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.intro.old.IntroStepLayout;
import ru.yandex.yandexbus.inhouse.intro.old.IntroStepSequence;

public class StepSearch extends IntroStepSequence.Step {

    public StepSearch() {
    }

    @NonNull
    @Override
    public IntroStepLayout.Appearance createAppearance(@NonNull Context ctx) {
        return new IntroStepLayout.Appearance()
                .setHeaderImageResource(R.drawable.pic_intro_step_2)
                .setTitle(ctx.getString(R.string.intro_routesSearch_title))
                .setDescription(ctx.getString(R.string.intro_routesSearch_detail))
                .setNextButtonVisibility(View.VISIBLE)
                .setNextBackgroundResource(R.drawable.yellow_button)
                .setNextButtonText(ctx.getString(R.string.fine_button_text));
    }

}
