/*
 * Starts the app on its map through AppRun and checks three paths: the manifest sends the
 * package-prefixed silent-push action to SilentPushReceiver, a tap on an organisation on the map
 * opens its card whose promo block leads to the promo screen and whose toolbar leads back, and a
 * value already in the experiments preferences survives a start. After each action AppRun.frames()
 * runs before the root navigator's top screen is read, so the navigation that the action triggers
 * has taken place.
 */
package ru.yandex.yandexbus.inhouse;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.layers.GeoObjectTapEvent;
import com.yandex.mapkit.uri.Uri;
import com.yandex.mapkit.uri.UriObjectMetadata;
import com.yandex.runtime.any.Collection;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.activity.BusActivity;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapRootFragment;
import ru.yandex.yandexbus.inhouse.push.SilentPushReceiver;
import ru.yandex.yandexbus.inhouse.utils.Screen;

/** System jobs: silent pushes, an organisation's promo, the experiments. */
@RunWith(RobolectricTestRunner.class)
public class SystemJobsTest {

    @Test
    public void silentPushesReachTheirReceiver() {
        AppRun.startOnMap();
        Context app = RuntimeEnvironment.getApplication();
        // The action is prefixed with the package name and setPackage limits the query to this
        // app, so a size of one means exactly one receiver here declares it; flags 0 asks for no
        // extra resolve options.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(
                new Intent(app.getPackageName() + ".action.ymp.SILENT_PUSH_RECEIVE").setPackage(app.getPackageName()), 0);
        assertEquals(1, receivers.size());
        assertEquals(SilentPushReceiver.class.getName(), receivers.get(0).activityInfo.name);
    }

    @Test
    public void anOrganisationsPromoOpensAndItsToolbarGoesBack() {
        AppRun.locatedAt(55.7558, 37.6173);
        BusActivity activity = AppRun.startOnMap();
        // A tap on the place on the map, as the map hands it on.
        ((MapRootFragment) activity.getSupportFragmentManager().findFragmentByTag(Screen.MAP.toString())).mapProxy.tapSubject.onNext(
                new GeoObjectTapEvent(new GeoObject("Corner Bakery", null, Collections.singletonList(Geometry.fromPoint(new Point(55.7524, 37.6101))),
                        null, Collections.emptyMap(), new Collection(new UriObjectMetadata(Collections.singletonList(new Uri("ymapsbm1://org?oid=place_bakery")))),
                        Collections.emptyList())));
        // The event goes straight into mapProxy.tapSubject, so no touch on the map view is needed;
        // its GeoObject carries the point and uri metadata whose oid names the organisation the
        // card opens for.
        AppRun.frames();
        assertEquals(Screen.CARD_ORGANIZATION, activity.getRootNavigator().getTopScreen());
        View card = activity.getSupportFragmentManager().findFragmentByTag(Screen.CARD_ORGANIZATION.toString()).getView();
        // The promo text comes up only after the card has been filled in, so the click waits until
        // find sees it anywhere in the card's views.
        AppRun.waitFor(() -> find(card, "Fresh bread at 7") != null);
        card.findViewById(R.id.ad_block).performClick();
        AppRun.frames();
        assertEquals(Screen.GEO_PRODUCT_PROMO, activity.getRootNavigator().getTopScreen());

        // Going back must land on the card rather than the map, which shows that the promo screen
        // was pushed on top of the card.
        AppRun.tapNavigation(activity.getSupportFragmentManager().findFragmentByTag(Screen.GEO_PRODUCT_PROMO.toString()).getView().findViewById(R.id.toolbar));
        AppRun.frames();
        assertEquals(Screen.CARD_ORGANIZATION, activity.getRootNavigator().getTopScreen());
    }

    @Test
    public void experimentsStoredByAnEarlierStartOutlastAStartThatNoServerAnswers() {
        SharedPreferences stored = RuntimeEnvironment.getApplication().getSharedPreferences("experiments", Context.MODE_PRIVATE);
        // commit writes at once, before the app starts, so the start finds the value already
        // stored; the assert then shows that the start neither cleared nor overwrote it.
        stored.edit().putString("maps_forward", "promo").commit();
        AppRun.startOnMap();
        assertEquals("promo", stored.getString("maps_forward", null));
    }

    /**
     * Depth-first search that returns the first TextView, in child order, whose text contains the
     * given string, or null when none does; unlike describe it also looks into views that are not
     * visible.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
