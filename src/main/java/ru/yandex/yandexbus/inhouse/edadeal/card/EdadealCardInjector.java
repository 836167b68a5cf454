/*
 * Declares how the card's dependencies are built: a component that injects the fragment is created
 * from a Module, which carries the card's GeoModel and binds the contract interfaces to their
 * concrete presenter and navigator.
 */
package ru.yandex.yandexbus.inhouse.edadeal.card;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.model.GeoModel;

public interface EdadealCardInjector {
    
    Component createComponent(Module module);
    
    interface Component {
        void inject(EdadealCardFragment fragment);
    }
    
    class Module {
        
        @NonNull
        private final GeoModel geoModel;
        
        public Module(@NonNull GeoModel geoModel) {
            this.geoModel = geoModel;
        }
        
        @NonNull
        GeoModel provideGeoModel() {
            return geoModel;
        }
        
        @NonNull
        EdadealCardContract.Presenter providePresenter(EdadealCardPresenter presenter) {
            return presenter;
        }
        
        @NonNull
        EdadealCardContract.Navigator provideNavigator(@NonNull EdadealCardNavigator navigator) {
            return navigator;
        }
    }
}
