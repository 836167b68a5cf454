/*
 * Keeps one navigator for each bottom-bar tab, each built around a tab fragment that the fragment
 * manager stores under the tab's enum name. registerNavigator must run for a tab before selectTab
 * or getSelectedNavigator is used for it. It reuses a fragment already found by tag or adds a new,
 * detached one, then builds the navigator from that fragment. selectTab attaches the chosen tab
 * fragment and detaches the rest, writes the choice to the shared selectedTab property, and gives
 * the navigator a root screen if it is not ready. saveState nests each navigator's state in the
 * caller's bundle.
 */
package ru.yandex.yandexbus.inhouse.navigation;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.util.Property;
import ru.yandex.yandexbus.inhouse.navbar.Tab;
import ru.yandex.yandexbus.inhouse.utils.Screen;
import ru.yandex.yandexbus.inhouse.utils.util.Preconditions;

import rx.functions.Func0;
import rx.functions.Func1;

class TabBarNavigator<T extends TabNavigator<Screen, Args>> {

    /**
     * Fixed set that showTab walks: only these three tab fragments are attached or detached when
     * switching.
     */
    private static final Tab[] tabs = new Tab[]{Tab.MAP, Tab.ROUTE, Tab.PROFILE};

    @NonNull
    private final FragmentManager fragmentManager;
    @NonNull
    private final Property<Tab> selectedTab;

    /**
     * Filled by registerNavigator; as an EnumMap it iterates in Tab declaration order, which
     * getNavigators and saveState follow.
     */
    @NonNull
    final Map<Tab, T> navigators = new EnumMap<>(Tab.class);

    public TabBarNavigator(@NonNull FragmentManager fragmentManager,
                           @NonNull ActiveTabProperty selectedTab) {
        this.fragmentManager = fragmentManager;
        this.selectedTab = selectedTab;
    }

    @Nullable
    private Fragment findTabFragment(@NonNull Tab tab) {
        // Tab fragments are tagged with the enum name, so Tab.MAP is found under "MAP", the same
        // tag registerNavigator adds it with.
        return fragmentManager.findFragmentByTag(tab.name());
    }

    private void showTab(@NonNull Tab tab) {
        Fragment fragment = findTabFragment(tab);
        // One transaction attaches the chosen fragment and detaches every other listed tab, so
        // exactly one tab fragment is shown afterwards.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Tab oTab : tabs) {
            if (oTab == tab) {
                transaction.attach(fragment);
            } else {
                transaction.detach(findTabFragment(oTab));
            }
        }
        transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        // commitNow applies the switch synchronously, before selectTab records the new tab and
        // checks the navigator.
        transaction.commitNow();
    }

    @NonNull
    public final T getSelectedNavigator() {
        return Preconditions.checkNotNull(navigators.get(selectedTab.getValue()));
    }

    @NonNull
    public final T selectTab(@NonNull Tab tab) {
        showTab(tab);
        selectedTab.setValue(tab);
        T navigator = navigators.get(tab);
        // A navigator with no child fragments, or one that was paused, gets its root screen
        // restored here before being returned.
        if (!navigator.isReady()) {
            navigator.ensureRoot();
        }
        return navigator;
    }

    /**
     * Each navigator writes into its own bundle, stored under the tab name, e.g. the route tab's
     * state under "ROUTE".
     */
    final void saveState(Bundle outState) {
        for (Map.Entry<Tab, T> entry : navigators.entrySet()) {
            Bundle navigatorState = new Bundle();
            entry.getValue().saveState(navigatorState);
            outState.putBundle(entry.getKey().name(), navigatorState);
        }
    }

    final void registerNavigator(@NonNull Tab tab, @NonNull Func0<Fragment> fragmentFactory,
                                 @NonNull Func1<Fragment, T> navigatorFactory) {
        Fragment fragment = findTabFragment(tab);
        // A fragment already known to the fragment manager under the tab's tag is reused instead
        // of creating a second one.
        if (fragment == null) {
            fragment = fragmentFactory.call();
            // Adding and detaching in the same transaction registers the fragment under its tag
            // without showing it until showTab attaches it.
            fragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment, tab.name())
                    .detach(fragment)
                    .commitNow();
        }
        T navigator = navigatorFactory.call(fragment);
        navigators.put(tab, navigator);
    }

    @NonNull
    public final Collection<T> getNavigators() {
        return navigators.values();
    }
}
