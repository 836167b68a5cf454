package ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters;

/**
 * Assigns the presenter straight into the fragment's package-visible field, outside any
 * constructor.
 */
public final class VehicleFiltersFragment_MembersInjector {

    public static void injectPresenter(VehicleFiltersFragment instance, VehicleFiltersContract.Presenter presenter) {
        instance.presenter = presenter;
    }
}
