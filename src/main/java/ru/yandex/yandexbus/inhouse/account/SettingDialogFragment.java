/*
 * Shows a single-choice dialog for one map or road-events setting, writes the picked value to
 * SettingsService, and reports the outcome through a request code. onAttach reads the arguments.
 * onActivityCreated injects the dependencies and builds the presenter. onStart fills the rows and
 * the checked row from the presenter's values and the current setting. Picking a row saves the
 * value, logs analytics, reports RESULT_OK and dismisses; canceling reports RESULT_CANCELED; every
 * dismissal is also forwarded to an optional external listener.
 */
package ru.yandex.yandexbus.inhouse.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.hannesdorfmann.fragmentargs.FragmentArgs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.account.settings.SettingValue;
import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.account.settings.dialog.SettingDialogPresenter;
import ru.yandex.yandexbus.inhouse.account.settings.map.MapMode;
import ru.yandex.yandexbus.inhouse.account.settings.map.SettingEntry;
import ru.yandex.yandexbus.inhouse.common.util.Property;
import ru.yandex.yandexbus.inhouse.di.Dagger;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents;

import timber.log.Timber;

@Deprecated
public class SettingDialogFragment extends DialogFragment {

    Integer requestCode;

    SettingEntry setting;

    RequestDispatcher requestDispatcher;

    SettingsService settingsService;

    private SettingDialogPresenter presenter;

    /**
     * Set by the caller; onDismiss forwards every dismissal to it when it is not null.
     */
    public DialogInterface.OnDismissListener dismissListener;

    /**
     * Kept so onStart can set the title and replace the list adapter after the dialog exists.
     */
    private AlertDialog dialog;

    /*/-------------------------------------------------------------------------
    /---- Lifecycle
    /-------------------------------------------------------------------------*/

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fills requestCode and setting from the arguments; both are required, so a fragment not
        // created through SettingDialogFragmentBuilder fails here.
        FragmentArgs.inject(this);
    }

    // Builds an empty single-choice dialog; the items are filled in onStart.
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        final SimpleAdapter adapter = createAdapter(Collections.emptyList());
        // -1 leaves no row checked until onStart picks one.
        builder.setSingleChoiceItems(adapter, -1, this::onItemSelected);
        builder.setNegativeButton(R.string.cancel_button, this::onCancelClicked);
        dialog = builder.create();
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dagger.getInjector(getActivity(), Injector.class).inject(this);
        // Must follow inject, because the presenter takes settingsService, which is still null
        // before that call.
        presenter = new SettingDialogPresenter(settingsService, setting);
    }

    @Override
    public void onStart() {
        super.onStart();
        int selection = 0;
        switch (presenter.entry) {
            case MAP_MODE:
                // The checked row is the enum ordinal, so it matches the right item only while
                // getValues lists values in declaration order; a value with ordinal 2 checks the
                // third row. When the entry matches neither case, row 0 stays checked.
                selection = presenter.settingsService.mapSettings.mapMode.getValue().ordinal();
                break;
            case ROAD_EVENTS:
                selection = ((State) ((Property) presenter.settingsService.roadEventsSettings.getEnabledProperty()).getValue()).ordinal();
                break;
            default:
                Timber.e("Unknown setting: %s", presenter.entry);
                break;
        }
        final List<SettingValue> values = presenter.getValues();
        // Each value becomes a one-entry map whose name key holds its title, the key createAdapter
        // binds to the row's text view.
        final List<Map<String, String>> items = new ArrayList<Map<String, String>>() {{
            for (SettingValue value : values) {
                add(new HashMap<String, String>() {{
                    put("name", getString(value.getTitleRes()));
                }});
            }
        }};
        dialog.setTitle(presenter.entry.titleRes);
        final ListView listView = dialog.getListView();
        // Runs on every start, so the rows and the checked row are rebuilt from the current
        // settings whenever the dialog is shown again.
        listView.setAdapter(createAdapter(items));
        listView.setItemChecked(selection, true);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Reached when the dialog is canceled, for example with the back key, and reports
        // RESULT_CANCELED when a request code exists.
        if (requestCode != null) requestDispatcher.deliverResult(requestCode, Activity.RESULT_CANCELED, null);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) dismissListener.onDismiss(dialog);
    }

    /*/-------------------------------------------------------------------------
    /---- Private Logic
    /-------------------------------------------------------------------------*/

    private SimpleAdapter createAdapter(final List<Map<String, String>> albums) {
        // Maps the name entry of each row map onto android.R.id.text1 in the settings list item
        // layout.
        return new SimpleAdapter(
                getContext(),
                albums,
                R.layout.settings_dialog_list_item,
                new String[]{"name"},
                new int[]{android.R.id.text1});
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
        // dismiss() is the framework's dismiss, so closing with the cancel button does not go
        // through onCancel and sends no result.
        dismiss();
    }

    private void onItemSelected(DialogInterface dialog, int which) {
        // which is the tapped row index, used directly as an index into the same values list that
        // onStart displayed.
        final List<SettingValue> values = presenter.getValues();
        final SettingValue value = values.get(which);
        switch (presenter.entry) {
            case MAP_MODE: {
                // The cast requires getValues to return MapMode values for MAP_MODE entries, and
                // State values for ROAD_EVENTS entries.
                MapMode mode = (MapMode) value;
                presenter.settingsService.mapSettings.mapMode.setValue(mode);
                AnalyticsEvents.reportMapMode(mode);
                break;
            }
            case ROAD_EVENTS: {
                State state = (State) value;
                ((Property) presenter.settingsService.roadEventsSettings.getEnabledProperty()).setValue(state);
                // Analytics receives a boolean that is true only for State.ON.
                AnalyticsEvents.reportRoadEvents(state == State.ON);
                break;
            }
            default:
                Timber.e("Unknown setting: %s", presenter.entry);
                break;
        }
        // The result is sent before dismiss closes the dialog, so the caller gets RESULT_OK once
        // and no cancel result.
        if (requestCode != null) requestDispatcher.deliverResult(requestCode, Activity.RESULT_OK, null);
        dismiss();
    }

    /**
     * Implemented by the object Dagger.getInjector returns for the host activity, which sets
     * requestDispatcher and settingsService.
     */
    public interface Injector {

        void inject(SettingDialogFragment fragment);
    }
}
