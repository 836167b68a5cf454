/*
 * Builds its screen in code: a multi-choice list of the stop's vehicle names above a save button.
 * Row i of the list always matches vehicles.get(i), so ticks are read back by index. The first
 * ticks come from SQLUtil.getConnections for the stop's id, compared with each vehicle's threadId.
 * On save every vehicle becomes a StopVehicleConnection handed to HotspotCardItem.bookmarkHotspot,
 * and the activity finishes with RESULT_OK.
 */
package ru.yandex.yandexbus.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.model.Hotspot;
import ru.yandex.yandexbus.model.Vehicle;
import ru.yandex.yandexbus.model.db.StopVehicleConnection;
import ru.yandex.yandexbus.overlay.hotspot.HotspotCardItem;
import ru.yandex.yandexbus.utils.util.SQLUtil;

/**
 * Adds the stop given as "extra.hotspot" to the favourites with the vehicles that the user ticks;
 * those already kept for the stop start ticked.
 */
public class AddFavHotspotActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Hotspot hotspot = getIntent().getParcelableExtra("extra.hotspot");
        setTitle(hotspot.name);

        // A stop without a transport list gets an empty one. The screen then shows only the save
        // button, and saving sends an empty connection list.
        final List<Vehicle> vehicles = hotspot.transport == null ? new ArrayList<Vehicle>() : hotspot.transport;
        final List<String> names = new ArrayList<>();
        for (Vehicle vehicle : vehicles) {
            names.add(vehicle.name);
        }
        final ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        final List<String> keptIds = SQLUtil.getConnections(hotspot.id);
        for (int i = 0; i < vehicles.size(); i++) {
            // Example: if the stored ids are [a, c] and the vehicles have threadIds a, b, c, rows
            // 0 and 2 start ticked and row 1 unticked.
            list.setItemChecked(i, keptIds.contains(vehicles.get(i).threadId));
        }

        final Button saveButton = new Button(this);
        saveButton.setText(R.string.save_button_text);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final List<StopVehicleConnection> connections = new ArrayList<>();
                for (int i = 0; i < vehicles.size(); i++) {
                    // Unticked vehicles are sent too, with false, so bookmarkHotspot gets the full
                    // choice and not only the additions.
                    connections.add(new StopVehicleConnection(vehicles.get(i).threadId, hotspot.id, list.isItemChecked(i)));
                }
                HotspotCardItem.bookmarkHotspot(hotspot, connections);
                setResult(RESULT_OK);
                finish();
            }
        });

        final LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 lets the list take all the space the button leaves, which keeps
        // the button on screen below a long list.
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(saveButton);
        setContentView(layout);
    }
}
