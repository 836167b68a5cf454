/*
 * Supplies the integer selection id that the point-picker module returns, so other bindings can
 * inject it as an Integer.
 */
package ru.yandex.yandexbus.inhouse.route.pointpicker;

import dagger.internal.Factory;

public final class SelectMapPointFragment_Injectors_Module_ProvideChannelIdFactory implements Factory<Integer> {
    private final SelectMapPointFragment.Injectors.Module module;

    private SelectMapPointFragment_Injectors_Module_ProvideChannelIdFactory(SelectMapPointFragment.Injectors.Module module) {
        this.module = module;
    }

    /**
     * Asks the module again on each call and boxes its result into an Integer.
     */
    @Override
    public Integer get() {
        return module.getSelectionId();
    }

    public static SelectMapPointFragment_Injectors_Module_ProvideChannelIdFactory create(SelectMapPointFragment.Injectors.Module module) {
        return new SelectMapPointFragment_Injectors_Module_ProvideChannelIdFactory(module);
    }
}
