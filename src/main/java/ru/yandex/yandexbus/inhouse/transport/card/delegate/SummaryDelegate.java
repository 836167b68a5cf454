/*
 * Adapter delegate for the route Summary header row. The holder shows the vehicle type and name,
 * the favourite checkbox, the first and last stops, the vehicle properties and an optional follow
 * button. bindItem runs the base binding and then attaches click listeners that push events into
 * two public PublishSubjects for outside code to subscribe to. A bookmark click disables the
 * checkbox, and the next bind turns it back on.
 */
package ru.yandex.yandexbus.inhouse.transport.card.delegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.model.VehicleTypes;
import ru.yandex.yandexbus.inhouse.transport.card.VehiclePropertiesView;
import ru.yandex.yandexbus.inhouse.transport.card.items.Summary;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.subjects.PublishSubject;

public class SummaryDelegate extends CommonItemAdapterDelegate {

    private final LayoutInflater inflater;

    /**
     * Emits the bound Summary on each bookmark tap. A PublishSubject delivers only to subscribers
     * present when it emits, so taps made before anyone subscribes are dropped.
     */
    public final PublishSubject<Summary> summaryClicks = PublishSubject.create();
    /**
     * Emits null as a bare signal, since Void has no instances.
     */
    public final PublishSubject<Void> followInYmapsClicks = PublishSubject.create();

    public SummaryDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public final boolean matchesItem(Item item) {
        return item instanceof Summary;
    }

    @Override
    public final CommonItemViewHolder createViewHolder(ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.transport_open_summary_item, parent, false));
    }

    @Override
    public final void bindItem(final Item item, CommonItemViewHolder holder) {
        Summary summarySource = (Summary) item;
        final ViewHolder summaryHolder = (ViewHolder) holder;
        // The base binding runs first; listeners are set afterwards against the same holder.
        super.bindItem(summarySource, summaryHolder);

        // The listeners are replaced on every bind, so a recycled holder reports the summary it
        // currently shows rather than an earlier one.
        summaryHolder.bookmarkCheckBox.setOnClickListener(v -> onBookmarkClick(summarySource, v));
        summaryHolder.followInYmapsButton.setOnClickListener(this::onFollowInYmapsClick);
    }

    private void onBookmarkClick(Summary summarySource, View view) {
        // Disabling the box blocks repeat taps until bind calls setEnabled(true) again.
        view.setEnabled(false);
        summaryClicks.onNext(summarySource);
    }

    private void onFollowInYmapsClick(View v) {
        followInYmapsClicks.onNext(null);
    }

    static class ViewHolder extends CommonItemViewHolder {
        @BindView(R.id.transport_group)
        FrameLayout transportGroup;
        @BindView(R.id.transport_name)
        TextView summaryName;
        @BindView(R.id.bookmark_icon)
        CheckBox bookmarkCheckBox;
        @BindView(R.id.transport_initial_stop)
        TextView initialStopName;
        @BindView(R.id.transport_finish_stop)
        TextView finishStopName;
        @BindView(R.id.follow_in_ymaps_head_button)
        View followInYmapsButton;
        @BindView(R.id.properties_container)
        VehiclePropertiesView propertiesContainer;

        private Context context;

        ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
        }

        @Override
        public final void bind(Object object) {
            Summary summary = (Summary) object;
            StringBuilder summaryText = new StringBuilder();

            // An UNKNOWN type gets no prefix, so the text is just the name; otherwise a type name
            // such as Bus plus the name 12 gives Bus 12.
            if (summary.getType() != VehicleType.UNKNOWN) {
                summaryText.append(context.getString(VehicleTypes.INSTANCE.getVehicleTypeRes(summary.getType()).getTypeName())).append(" ");
            }
            summaryText.append(summary.getName());
            summaryName.setText(summaryText.toString());

            // setChecked restores the state from the item, undoing the toggle the checkbox made on
            // its own when tapped.
            bookmarkCheckBox.setChecked(summary.isFavorite());
            bookmarkCheckBox.setEnabled(true);
            initialStopName.setText(summary.getInitialStop());
            finishStopName.setText(summary.getFinishStop());

            propertiesContainer.setProperties(summary.getProperties());

            // beginDelayedTransition must come before the visibility change so that the Fade
            // animates it inside transportGroup.
            TransitionManager.beginDelayedTransition(transportGroup, new Fade());
            followInYmapsButton.setVisibility(summary.isFollowYMaps() ? View.VISIBLE : View.GONE);

        }
    }

}
