/*
 * Builds the intro step lists for two screens. The first constructor and createSequence() inflate
 * one coachmark described by a CoachmarkCreator, check its required ids, wrap it in a wrap-content
 * PopupWindow and hand it to a MapTabStep together with the main coordinator and a lookup of the
 * route-suggest view; IntroService runs the result. The second constructor and the six-flag
 * createSequence serve the older intro activity, returning transport, search and filter pages with
 * an agreement page appended when required. eulaAcceptListener is assigned only by that second
 * constructor.
 */
package ru.yandex.yandexbus.inhouse.intro;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.intro.step.MapTabStep;
import ru.yandex.yandexbus.inhouse.intro.step.StepEula;
import ru.yandex.yandexbus.inhouse.intro.step.StepFilters;
import ru.yandex.yandexbus.inhouse.intro.step.StepSearch;
import ru.yandex.yandexbus.inhouse.intro.step.StepTransport;

public class IntroSequenceFactory {

    private final LayoutInflater inflater;


    private final ViewGroup container;

    public IntroSequenceFactory(LayoutInflater inflater, ViewGroup container) {
        this.inflater = inflater;

        this.container = container;
    }

    /**
     * Each call inflates a new view and builds a new popup, so repeated calls share no views.
     */
    final IntroSequence createSequence() {
        List<IntroStep> steps = new ArrayList<>();

        CoachmarkCreator creator = new CoachmarkCreator();
        creator.descriptionTextId = R.string.intro_map_build_route;
        creator.emojiDrawableId = R.drawable.ic_routes;
        creator.layoutId = R.layout.intro_map_tab_step;
        creator.showButton = false;
        creator.animationStyle = R.style.CoarchmarkAnimation;

        // Any of these ids left at 0 fails here with "<name> must be set" before anything is
        // inflated; buttonTextId is checked only when the button will be shown, which for this
        // coachmark it is not.
        CoachmarkCreator.checkSet(creator.layoutId, "layoutId");
        CoachmarkCreator.checkSet(creator.descriptionTextId, "descriptionTextId");
        CoachmarkCreator.checkSet(creator.emojiDrawableId, "emojiDrawableId");
        if (creator.showButton) {
            CoachmarkCreator.checkSet(creator.buttonTextId, "buttonTextId");
        }

        // The container supplies the layout parameters, but false keeps the view unattached so the
        // popup can become its parent.
        View view = inflater.inflate(creator.layoutId, container, false);
        ((TextView) view.findViewById(R.id.intro_text)).setText(creator.descriptionTextId);
        ((ImageView) view.findViewById(R.id.emoji)).setImageDrawable(ContextCompat.getDrawable(container.getContext(), creator.emojiDrawableId));
        TextView nextButton = (TextView) view.findViewById(R.id.next_button);
        // GONE rather than INVISIBLE, so a hidden button takes no room in the measured size.
        nextButton.setVisibility(creator.showButton ? View.VISIBLE : View.GONE);
        if (creator.showButton) {
            nextButton.setText(creator.buttonTextId);
        }

        PopupWindow buildRoutePopupWindow = new PopupWindow(view);
        buildRoutePopupWindow.setContentView(view);
        buildRoutePopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        buildRoutePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        buildRoutePopupWindow.setOutsideTouchable(false);
        // An empty ColorDrawable has color 0, so the popup gets a transparent background instead
        // of its default one.
        buildRoutePopupWindow.setBackgroundDrawable(new ColorDrawable());
        // -1 is the CoachmarkCreator default meaning no style was chosen; in that case the popup
        // keeps its default animation.
        if (creator.animationStyle != -1) {
            buildRoutePopupWindow.setAnimationStyle(creator.animationStyle);
        }
        View contentView = buildRoutePopupWindow.getContentView();
        contentView.setLayoutParams(new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A 0 spec is UNSPECIFIED with size 0, so the content measures to its natural size and its
        // measured width and height are known before the popup is shown.
        contentView.measure(0, 0);

        // The coordinator is looked up now; the route-suggest view is looked up only when the step
        // calls the method reference.
        steps.add(new MapTabStep(buildRoutePopupWindow, container.findViewById(R.id.main_coordinator), this::getRouteSuggestsView));

        return new IntroSequence(steps);
    }

    /**
     * Returns null when no view with this id is under the container at the time of the call.
     */
    private View getRouteSuggestsView() {
        return container.findViewById(R.id.route_suggests);
    }

    /**
     * Stays null when the first constructor is used; the six-flag createSequence passes it to
     * StepEula as it is.
     */
    private StepEula.EulaAcceptListener eulaAcceptListener;

    /** The older intro activity's factory, over the activity's content. */
    public IntroSequenceFactory(IntroActivity activity, StepEula.EulaAcceptListener eulaAcceptListener) {
        // The activity's content frame becomes the container, so the coordinator and route-suggest
        // lookups search the whole content view.
        this(activity.getLayoutInflater(), (ViewGroup) activity.findViewById(android.R.id.content));
        this.eulaAcceptListener = eulaAcceptListener;
    }

    /**
     * The older intro activity's pages: transport, search and filters, then the agreement when it
     * must be accepted; the other flags leave them as they are.
     */
    public IntroStepSequence createSequence(boolean mustAcceptEula,
                                            boolean shouldOfferAuth,
                                            boolean mustPromo,
                                            boolean isAuthorized,
                                            boolean hasAccounts,
                                            boolean isUpdatedApp) {
        // Both branches create new step instances on every call, and the agreement page, when
        // present, is always last.
        if (mustAcceptEula) {
            return new IntroStepSequence(new StepTransport(), new StepSearch(), new StepFilters(), new StepEula(eulaAcceptListener));
        }
        return new IntroStepSequence(new StepTransport(), new StepSearch(), new StepFilters());
    }

}
