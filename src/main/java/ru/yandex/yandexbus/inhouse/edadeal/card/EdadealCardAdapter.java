/*
 * Builds the card's list adapter by registering five item delegates with the inherited
 * delegatesManager: chain info, offer, open-app, loading and empty. The chain info, offer and
 * open-app delegates are also kept in package-visible fields so other code in this package can
 * reach them directly.
 */
package ru.yandex.yandexbus.inhouse.edadeal.card;

import android.view.LayoutInflater;

import ru.yandex.yandexbus.inhouse.common.cards.delegate.EmptyDelegate;
import ru.yandex.yandexbus.inhouse.edadeal.card.delegates.ChainInfoDelegate;
import ru.yandex.yandexbus.inhouse.edadeal.card.delegates.OfferDelegate;
import ru.yandex.yandexbus.inhouse.edadeal.card.delegates.OpenAppDelegate;
import ru.yandex.yandexbus.inhouse.velobike.card.delegates.LoadingDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter;

@SuppressWarnings("unchecked")
class EdadealCardAdapter extends CommonItemDelegationAdapter {
    
    final ChainInfoDelegate chainInfoDelegate;
    final OpenAppDelegate openAppDelegate;
    final OfferDelegate offerDelegate;
    
    EdadealCardAdapter(LayoutInflater inflater) {
        chainInfoDelegate = new ChainInfoDelegate(inflater);
        openAppDelegate = new OpenAppDelegate(inflater);
        
        // offerDelegate is assigned inside the chain; as a final field it must be set exactly
        // once, here in the constructor. Delegates are added in this order, so inserting or
        // reordering them shifts the order the manager holds them in.
        delegatesManager.addDelegate(chainInfoDelegate)
                .addDelegate(offerDelegate = new OfferDelegate(inflater))
                .addDelegate(openAppDelegate)
                .addDelegate(new LoadingDelegate(inflater))
                .addDelegate(new EmptyDelegate(inflater));
    }    
}
