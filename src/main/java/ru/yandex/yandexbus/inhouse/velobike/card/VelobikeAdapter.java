/*
 * List adapter for the station card. It registers ten row delegates with the inherited
 * delegatesManager. All of them are built from one LayoutInflater made from the given context,
 * except GoDelegate, which takes no arguments, and SpaceDelegate, which takes the context.
 */
package ru.yandex.yandexbus.inhouse.velobike.card;

import android.content.Context;
import android.view.LayoutInflater;

import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceDelegate;
import ru.yandex.yandexbus.inhouse.common.cards.delegate.EmptyDelegate;
import ru.yandex.yandexbus.inhouse.common.cards.delegate.GoDelegate;
import ru.yandex.yandexbus.inhouse.velobike.card.delegates.ChainInfoDelegate;
import ru.yandex.yandexbus.inhouse.velobike.card.delegates.ClosedDelegate;
import ru.yandex.yandexbus.inhouse.velobike.card.delegates.ErrorDelegate;
import ru.yandex.yandexbus.inhouse.velobike.card.delegates.LoadingDelegate;
import ru.yandex.yandexbus.inhouse.velobike.card.delegates.StationInfoDelegate;
import ru.yandex.yandexbus.inhouse.velobike.card.delegates.SummaryDelegate;
import ru.yandex.yandexbus.inhouse.velobike.card.delegates.UpdatedDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter;

public class VelobikeAdapter extends CommonItemDelegationAdapter {

    /**
     * Three delegates are also kept in package-private fields, so other classes in this package
     * can reach them after construction. The other seven are held only by delegatesManager.
     */
    final SummaryDelegate summaryDelegate;
    final GoDelegate goDelegate;
    final ChainInfoDelegate chainInfoDelegate;

    VelobikeAdapter(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        chainInfoDelegate = new ChainInfoDelegate(inflater);
        goDelegate = new GoDelegate();
        summaryDelegate = new SummaryDelegate(inflater);
        // The constructor is package-private, so the adapter is created only from inside this
        // package.
        delegatesManager.addDelegate(summaryDelegate)
                .addDelegate(chainInfoDelegate)
                .addDelegate(new ClosedDelegate(inflater))
                .addDelegate(goDelegate)
                .addDelegate(new StationInfoDelegate(inflater))
                .addDelegate(new UpdatedDelegate(inflater))
                .addDelegate(new ErrorDelegate(inflater))
                .addDelegate(new LoadingDelegate(inflater))
                .addDelegate(new EmptyDelegate(inflater))
                .addDelegate(new SpaceDelegate(context));
    }
}
