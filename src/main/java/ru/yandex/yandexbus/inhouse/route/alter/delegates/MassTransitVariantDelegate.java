/*
 * Adapter delegate for MassTransitVariantItem rows, each showing one public transport route
 * variant. Binding a row fills in the travel time, button label, transfer count and route drawing.
 * It also sends taps into two subjects: a tap on the route view goes to clicks, and a tap on the
 * go button goes to selections. Every row from one delegate shares those two subjects, and callers
 * listen through getClicks and getSelections.
 */
package ru.yandex.yandexbus.inhouse.route.alter.delegates;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;
import ru.yandex.yandexbus.inhouse.utils.util.RouteUtil;
import ru.yandex.yandexbus.inhouse.view.RouteView;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Observable;
import rx.subjects.PublishSubject;

public class MassTransitVariantDelegate extends AdapterDelegate<List<Item>> {
    /**
     * A PublishSubject delivers only to observers already subscribed, so taps made before anyone
     * subscribes are not replayed.
     */
    @NonNull
    private final PublishSubject<RouteModel> clickSubject = PublishSubject.create();
    @NonNull
    private final PublishSubject<RouteModel> selectSubject = PublishSubject.create();
    @NonNull
    private final LayoutInflater inflater;

    public MassTransitVariantDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public boolean isForViewType(@NonNull List<Item> items, int position) {
        return items.get(position) instanceof MassTransitVariantItem;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new MassTransitVariantViewHolder(inflater.inflate(R.layout.route_variants_masstransit_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<Item> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // Both casts rely on the adapter sending this delegate only positions that passed
        // isForViewType and holders that it created itself.
        MassTransitVariantViewHolder vh = (MassTransitVariantViewHolder) holder;
        MassTransitVariantItem item = (MassTransitVariantItem) items.get(position);
        vh.bind(item);
    }

    public Observable<RouteModel> getClicks() {
        // asObservable hides the subject, so subscribers cannot push their own events into it.
        return clickSubject.asObservable();
    }

    public Observable<RouteModel> getSelections() {
        return selectSubject.asObservable();
    }

    /**
     * An inner class so that its listeners can reach the delegate's two subjects.
     */
    class MassTransitVariantViewHolder extends GuidanceViewHolder {
        @BindView(R.id.route_jumps_count)
        TextView transfersCount;

        @BindView(R.id.route_container)
        RouteView routeView;

        MassTransitVariantViewHolder(View itemView) {
            super(itemView);
            // Binding here fills both the inherited fields and this class's fields, through the
            // generated binding subclass.
            ButterKnife.bind(this, itemView);
        }

        public void bind(MassTransitVariantItem item) {
            // The cast requires a MasstransitRouteModel; any other RouteModel throws
            // ClassCastException, while null passes through to the checks below.
            MasstransitRouteModel route = (MasstransitRouteModel) item.getRoute();
            bindRoute(route);

            // When the route is null, this block is skipped, and the transfer text, listeners and
            // route view keep whatever they last held.
            if (route != null) {
                transfersCount.setText(RouteUtil.getTransfersText(transfersCount.getResources(), item.getRoute()));
                // Each bind sets new listeners, so after recycling a tap emits the route that is
                // bound now.
                alarmButton.setOnClickListener(v -> selectSubject.onNext(route));
                routeView.setRoute(item.getRoute(), item.getRegion());
                routeView.setOnClickListener(v -> clickSubject.onNext(route));
            }
        }
    }
}
