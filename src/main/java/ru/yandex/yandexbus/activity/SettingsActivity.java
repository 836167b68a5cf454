/*
 * Settings screen that shows and clears the map's offline cache size, shows the current region's
 * name, and shows login state with login and logout actions. It also shows one checkbox per
 * transport type. The checkboxes take their visibility and checked state from the current region's
 * bitmasks, and toggling one updates the selected mask and stores it through SettingsManager.
 * onActivityResult records a region change or saves login credentials. The back press reports OK
 * to the caller if the region changed. Flurry and metrica sessions follow onStart/onStop and
 * onResume/onPause.
 */
package ru.yandex.yandexbus.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.flurry.android.FlurryAgent;
import com.yandex.android.startup.identifier.StartupClientIdentifierCallback;
import com.yandex.android.startup.identifier.StartupClientIdentifierData;
import com.yandex.android.startup.identifier.StartupClientIdentifierDataCallback;
import com.yandex.android.startup.identifier.IdentifierProvider;
import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.offline_cache.OfflineCacheManager;
import com.yandex.metrica.YandexMetrica;
import com.yandex.promolib.app.PromoAppManager;
import com.yandex.promolib.app.PromoConfiguration;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.model.CityLocationInfo;
import ru.yandex.yandexbus.utils.AuthorizationManager;
import ru.yandex.yandexbus.utils.util.SettingsManager;
import ru.yandex.yandexbus.utils.yandex.LoggingMetricaWrapper;
import ru.yandex.yandexbus.view.rate.RateApp;

public class SettingsActivity extends BaseActionBarActivity {


    /**
     * Request codes for the screens started here; onActivityResult checks REGIONS_REQUEST_CODE.
     */
    public static final int REGIONS_REQUEST_CODE = 2;

    public static final int ABOUT_REQUEST_CODE = 3;

    public static final String TRANSPORT_PREFERENCE = "y.transport";

    /**
     * Each checkbox id maps to one bit, so the four types combine into a mask from 0 to 15.
     */
    private static final Map<Integer, Integer> transportMasks = new HashMap<Integer, Integer>() {{
            put(R.id.bus_check_box, 1);
            put(R.id.trolleybus_check_box, 2);
            put(R.id.tramway_check_box, 4);
            put(R.id.minibus_check_box, 8);
        }};

    /**
     * The tag constants are declared further down, but as compile-time string constants they are
     * inlined, so the values are already set when this initializer runs.
     */
    private static final Map<Integer, String> transportMetricaTypes = new HashMap<Integer, String>() {{
            put(R.id.bus_check_box, BUS_TAG);
            put(R.id.trolleybus_check_box, TROLLEYBUS_TAG);
            put(R.id.tramway_check_box, TRAMWAY_TAG);
            put(R.id.minibus_check_box, MINIBUS_TAG);
        }};


    public static final String TRAMWAY_TAG = "tramway";
    public static final String TROLLEYBUS_TAG = "trolleybus";
    public static final String MINIBUS_TAG = "minibus";
    public static final String BUS_TAG = "bus";

    /**
     * Holds all four transport tags.
     */
    public static final Set<String> DEFAULT_TRANSPORTS = new HashSet<String>() {
        {add(BUS_TAG); add(TROLLEYBUS_TAG); add(TRAMWAY_TAG); add(MINIBUS_TAG);}
    };

    public static final String SEARCH_TYPE_GEO = "geo";
    public static final String SEARCH_TYPE_TRANSPORT = "transport";

    /**
     * Extra key
     */
    public static final String SEARCH_TYPE_EXTRA = "extra.search_type";

    @InjectView(R.id.settings_cache_size)
    TextView cacheSize;

    @InjectView(R.id.clear_cache_button)
    TextView clearCacheButton;

    @InjectView(R.id.auth_text)
    TextView authText;

    @InjectView(R.id.auth_logout_text)
    TextView authLogoutText;

    @InjectViews({R.id.bus_check_box, R.id.trolleybus_check_box, R.id.tramway_check_box, R.id.minibus_check_box})
    List<CheckBox> transportCheckBoxes;

	/**
	 * Becomes true once the region picker returns OK, and onBackPressed turns it into this
	 * activity's result.
	 */
	public boolean regionChanged = false;
	
    /**
     * Created in onCreate, before onStart and onResume read the current region from it.
     */
    SettingsManager settingsManager;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Must follow setContentView, because the injector looks up views in the layout that call
        // sets.
        ButterKnife.inject(this);

        // Each method here returns null or does nothing; the provider is only supplied to the
        // promo library's configuration.
        IdentifierProvider exampleStartupClientIdentifierProvider = new IdentifierProvider() {

            public StartupClientIdentifierData requestBlocking(Context context) {
                return null;
            }

            public Future<StartupClientIdentifierData> requestFuture(Context context) {
                return null;
            }

            @Override
            public void requestIdentifiers(Context context, StartupClientIdentifierDataCallback startupClientIdentifierDataCallback) {}

            public Future<Bundle> requestStartupClientIdentifier(Context context, StartupClientIdentifierCallback startupClientIdentifierCallback) {
                return null;
            }
        };
        PromoConfiguration configuration = new PromoConfiguration.Builder().setIdentifierProvider(exampleStartupClientIdentifierProvider).build();
        PromoAppManager.getPromoApps(this).setConfiguration(configuration);

        String login = AuthorizationManager.getUserName();

        Map<String, Object> params = new HashMap<String, Object>();
        // An empty string is reported when no user name is available.
        params.put("login", login != null ? login : "");
        LoggingMetricaWrapper.reportEvent("settings.appear", params);

        settingsManager = new SettingsManager(true);

        // Must precede updateCacheSize, which calls MapKitFactory.getInstance().
        MapKitFactory.initialize(this);

        updateCacheSize();
        updateView();
    }

    /**
     * The size arrives asynchronously through the listener, which then fills the size text and
     * enables or disables the clear button.
     */
    private void updateCacheSize() {
        MapKitFactory.getInstance().getOfflineCacheManager().calcSize(new OfflineCacheManager.SizeListener() {
            @Override
            public void onSizeCalculated(long size) {
                String postfix = "МБ";
                // The division is done in long arithmetic, so the size is cut to whole megabytes
                // before the float conversion; 1,572,864 bytes gives 1, not 1.5. Above 800 MB the
                // value switches to gigabytes, so 900 MB shows as 900/1024 = 0.8789, formatted as
                // "0.88" plus the gigabyte suffix.
                float dirSize = size / (1024 * 1024);
                if (dirSize > 800) {
                    dirSize /= 1024;
                    postfix = "ГБ";
                }
                DecimalFormat df = new DecimalFormat("#.##");
                cacheSize.setText(String.valueOf(df.format(dirSize) + postfix));
                // An empty cache disables the clear button.
                clearCacheButton.setEnabled(size > 0);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        new FlurryAgent.Builder().build(this, getString(R.string.flurry_key));
        FlurryAgent.onStartSession(this);

        // Runs on each start, so the name is fresh after returning from the region picker.
        final CityLocationInfo currentRegion = settingsManager.getCurrentRegion();
        TextView regionTextView = (TextView)findViewById(R.id.settings_region_text);
        regionTextView.setText(currentRegion.name);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the checkboxes reflect a region chosen in the meantime.
        updateTransportCheckBoxes();
        YandexMetrica.onResumeActivity(this);
        LoggingMetricaWrapper.onStartSession(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        YandexMetrica.onPauseActivity(this);
        LoggingMetricaWrapper.onEndSession(this);
    }

    public void onAboutClicked(View view) {
        LoggingMetricaWrapper.reportEvent("settings.open-about-view");

        Intent intent = new Intent(this, AboutActivity.class);
        // Forwards the "extra.my_location" string from this activity's own intent.
        intent.putExtra("extra.my_location", getIntent().getStringExtra("extra.my_location"));
        startActivityForResult(intent, ABOUT_REQUEST_CODE);
    }

    public void onRegionClicked(View view) {
        LoggingMetricaWrapper.reportEvent("settings.open-regions-view");

        Intent intent = new Intent(this, RegionsActivity.class);
        startActivityForResult(intent, REGIONS_REQUEST_CODE);
    }

    //очистка КЭШа
    public void onClearCacheClicked(View view) {
        LoggingMetricaWrapper.reportEvent("settings.clear-map-cache");

        // Once clearing finishes, the size is recalculated, which also disables the button when
        // the size drops to 0.
        MapKitFactory.getInstance().getOfflineCacheManager().clear(new OfflineCacheManager.ClearListener() {
            @Override
            public void onClearCompleted() {
                updateCacheSize();
            }
        });
    }

    /**
     * The view's tag is matched against string resources to pick one bit. Bus and suburban both
     * map to 1, trolleybus to 2, tram to 4 and minibus to 8; an unmatched tag leaves 0, so the
     * mask stays the same.
     */
    public void onCheckedChanged(View view) {
        final String tag = (String)view.getTag();
        final boolean checked = ((CheckBox)view).isChecked();

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("state", checked ? "on" : "off");
        params.put("type", tag);
        LoggingMetricaWrapper.reportEvent("layers.change-show-transport", params);

        final CityLocationInfo currentRegion = settingsManager.getCurrentRegion();
        int changedMask = 0;
        if (tag.equals(getResources().getString(R.string.tag_bus)) || tag.equals(getResources().getString(R.string.tag_suburban))) {
            changedMask = 1;
        } else if (tag.equals(getResources().getString(R.string.tag_tram))) {
            changedMask = 4;
        } else if (tag.equals(getResources().getString(R.string.tag_trolleybus))) {
            changedMask = 2;
        } else if (tag.equals(getResources().getString(R.string.tag_minibus))) {
            changedMask = 8;
        }

        // The bit is added or removed only when its current state differs, so a repeated event
        // cannot count twice. For example, a mask of 5 with tram unchecked: 5 & 4 = 4 > 0, so the
        // mask becomes 1.
        if (checked && ((currentRegion.transportSelectedMask & changedMask) == 0)) {
            currentRegion.transportSelectedMask += changedMask;
        } else if (!checked && ((currentRegion.transportSelectedMask & changedMask) > 0)) {
            currentRegion.transportSelectedMask -= changedMask;
        }

        // The stored value is the selected mask plus the bitwise complement of the region's
        // transportMask. For example, selected 1 and transportMask 3 give 1 + (-4) = -3.
        settingsManager.setRegionSettingsMask(currentRegion.id, currentRegion.transportSelectedMask + ~currentRegion.transportMask);
       
    }
    //обработка результатов авторизации и выбора региона
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Called for every result, before the result code is checked.
        RateApp.tryShowAlert(this);

       	if (resultCode == Activity.RESULT_OK) {
        	// regionChanged only moves from false to true, because this branch requires the flag
        	// to be false and the result to be OK.
        	if (requestCode == REGIONS_REQUEST_CODE && !regionChanged) {
        		regionChanged = resultCode == Activity.RESULT_OK;
        	}else if (requestCode == 201) {
                // Credentials come from the returned intent, and the login text is refreshed once
                // the account update callback fires.
                AuthorizationManager.saveCredentials(data, new AuthorizationManager.OnYandexAccountUpdated() {
                    @Override
                    public void onUpdate() {
                        updateLoginButton();
                    }
                });
            }
       	}		
    }


    @Override
    public void onBackPressed() {
        // The caller sees OK only when a region change was recorded during this visit.
        setResult(regionChanged ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        finish();
    }

    private void updateView() {
        updateLoginButton();
        updateTransportCheckBoxes();
    }

    private void updateTransportCheckBoxes() {
        final CityLocationInfo currentRegion = settingsManager.getCurrentRegion();
        for (CheckBox checkBox : transportCheckBoxes) {
            // Each injected checkbox id is a key in transportMasks, so get returns a bit here.
            // Types the region does not offer are hidden with GONE instead of being disabled.
            int transportMask = transportMasks.get(checkBox.getId());
            checkBox.setChecked(currentRegion.isChecked(transportMask));
            checkBox.setVisibility(currentRegion.isEnabled(transportMask) ? View.VISIBLE : View.GONE);
        }
    }

    // обновляет текст кнопки авторизации и видимость кнопки выхода
    private void updateLoginButton() {
        Spannable spannable;
        // A non-null token counts as logged in. The user name is shown with its first character in
        // red, and the logout text is made visible.
        if (AuthorizationManager.getToken() != null) {
            spannable = new SpannableString(AuthorizationManager.getUserName());
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_text_color)), 0, 1,
                              Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            authLogoutText.setVisibility(View.VISIBLE);
        } else {
            final String login = getString(R.string.login_settings);

            // The red span covers a single character, the first letter of the word found by
            // indexOf in the login prompt.
            final int index = login.indexOf("Яндекс");
            spannable = new SpannableString(login);
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_text_color)), index,
                              index + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            authLogoutText.setVisibility(View.GONE);
        }

        authText.setText(spannable);
    }

    /**
     * Wired through the injector's debounced listener. After logging out, the login text is
     * redrawn and the logout text is hidden.
     */
    @OnClick(R.id.auth_logout_text)
    public void onLogoutClick() {
        LoggingMetricaWrapper.reportEvent("settings.logout");

        AuthorizationManager.logout();
        updateLoginButton();
    }

    @OnClick(R.id.auth_button_layout)
    public void onAuthClick() {
        // The auth screen is opened only when there is no token; when logged in, tapping does
        // nothing.
        if (AuthorizationManager.getToken() == null) {
            LoggingMetricaWrapper.reportEvent("settings.authorize");
            AuthorizationManager.startAuthActivity(this);
        }
    }

}
