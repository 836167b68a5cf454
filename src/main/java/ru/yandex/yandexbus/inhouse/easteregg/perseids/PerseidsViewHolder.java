/*
 * Inflates the scene layout, binds its views and click handlers with ButterKnife, and drives a
 * StarGenerator on the bound scene root. The scene starts with every child of the root hidden.
 * show() plays a staged transition, reveals the children, starts the stars and notifies the
 * listener; close() reverses this. The shown flag gates whether resumeStars may restart the
 * animation.
 */
package ru.yandex.yandexbus.inhouse.easteregg.perseids;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.transitionseverywhere.Fade;
import com.transitionseverywhere.Slide;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents;

final class PerseidsViewHolder {
    @BindView(R.id.perseids_layout_root)
    ViewGroup sceneRoot;
    @BindView(R.id.perseids_main_button)
    View mainButton;
    @NonNull
    private final Context context;
    @NonNull
    private final PerseidsSceneListener listener;
    @NonNull
    private final StarGenerator starGenerator;

    private boolean shown = false;

    public PerseidsViewHolder(@NonNull PerseidsSceneListener listener, @NonNull Context context,
            @Nullable ViewGroup container, boolean attachToRoot) {
        // When attachToRoot is true and container is non-null, inflate returns the container
        // itself, so the binding below searches the container for the scene's ids.
        View view = LayoutInflater.from(context).inflate(R.layout.perseids_day_skin, container,
                attachToRoot);
        // Binding must come before the StarGenerator is built, because it is what assigns
        // sceneRoot.
        ButterKnife.bind(this, view);

        this.listener = listener;
        this.context = context;
        this.starGenerator = new StarGenerator(context, sceneRoot);
        // Hides every direct child of the root, so nothing of the scene is visible until show()
        // runs.
        setChildrenVisibility(View.GONE);
    }

    public void resumeStars() {
        // Stars restart only while the scene is open, so a resume after close() leaves the
        // generator stopped.
        if (isShown()) {
            starGenerator.start();
        }
    }

    public void stopStars() {
        starGenerator.stop();
    }

    public void setMainButtonVisibility(int visibility) {
        mainButton.setVisibility(visibility);
    }

    @OnClick(R.id.perseids_main_button)
    public void show() {
        AnalyticsEvents.reportPerseidsShown();

        // Sequential ordering plays the five fades one after another in the listed order, then
        // slides the four bottom targets up from the lower edge.
        TransitionSet transitions = new TransitionSet()
                .setOrdering(TransitionSet.ORDERING_SEQUENTIAL)
                .addTransition(new Fade().addTarget(R.id.main_background))
                .addTransition(new Fade().addTarget(R.id.top_gradient))
                .addTransition(new Fade().addTarget(R.id.cosmo_stars))
                .addTransition(new Fade().addTarget(R.id.clouds))
                .addTransition(new Fade().addTarget(R.id.moon))
                .addTransition(new Slide(Gravity.BOTTOM)
                        .addTarget(R.id.town)
                        .addTarget(R.id.town_background)
                        .addTarget(R.id.bottom_gradient)
                        .addTarget(R.id.info_panel)
                );
        // The transition has to start before the visibility change so it can record the hidden
        // state and animate toward the visible one.
        TransitionManager.beginDelayedTransition(sceneRoot, transitions);
        setChildrenVisibility(View.VISIBLE);
        starGenerator.start();
        listener.onSceneShown();
        // The flag is set after the listener call, so onSceneShown still sees isShown() as false.
        shown = true;
    }

    @OnClick(R.id.perseids_button_close)
    public void close() {
        starGenerator.stop();
        // Uses the default transition, without the staged ordering that show() applies.
        TransitionManager.beginDelayedTransition(sceneRoot);
        setChildrenVisibility(View.GONE);
        listener.onSceneHidden();
        // As in show(), the flag changes after the listener call, so onSceneHidden still sees
        // isShown() as true.
        shown = false;
    }

    @OnClick(R.id.perseids_button_more)
    public void goToWiki() {
        AnalyticsEvents.reportPerseidsWikiOpened();
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(context.getString(R.string.perseids_wiki_link))));
    }

    public boolean isShown() {
        return shown;
    }

    private void setChildrenVisibility(int visibility) {
        // Affects only direct children of the root; deeper views keep their own visibility.
        int sz = sceneRoot.getChildCount();
        for (int i = 0; i < sz; ++i) {
            sceneRoot.getChildAt(i).setVisibility(visibility);
        }
    }

}
