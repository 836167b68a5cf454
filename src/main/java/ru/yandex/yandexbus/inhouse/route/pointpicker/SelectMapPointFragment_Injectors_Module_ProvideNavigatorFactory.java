/*
 * Exposes the point picker's concrete navigator through the contract's Navigator interface. The
 * module turns a SelectMapPointNavigator from the given provider into that interface type.
 */
package ru.yandex.yandexbus.inhouse.route.pointpicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectMapPointFragment_Injectors_Module_ProvideNavigatorFactory implements Factory<SelectMapPointContract.Navigator> {
    private final SelectMapPointFragment.Injectors.Module module;

    private final Provider<SelectMapPointNavigator> navigator;

    private SelectMapPointFragment_Injectors_Module_ProvideNavigatorFactory(SelectMapPointFragment.Injectors.Module module, Provider<SelectMapPointNavigator> navigator) {
        this.module = module;
        this.navigator = navigator;
    }

    /**
     * Reads the concrete navigator from its provider and asks the module to return it as a
     * Navigator. A null from the module throws a NullPointerException carrying this message
     * instead of being injected.
     */
    @Override
    public SelectMapPointContract.Navigator get() {
        return Preconditions.checkNotNull(module.provideNavigator(navigator.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SelectMapPointFragment_Injectors_Module_ProvideNavigatorFactory create(SelectMapPointFragment.Injectors.Module module, Provider<SelectMapPointNavigator> navigator) {
        return new SelectMapPointFragment_Injectors_Module_ProvideNavigatorFactory(module, navigator);
    }
}
