/*
 * Checks RemoteConfigLoader.loadSettings by writing values into the app's "_cPref" preferences and
 * then reading the AppConfig statics. setUp snapshots every public AppConfig field by reflection
 * and empties the file. tearDown writes the snapshot back and empties the file again, so each test
 * starts from the same settings. The tests cover a full set of overrides, bad select modes that
 * are skipped, and a wrong value type that aborts loading partway.
 */
package app.config;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.SharedPreferences;

import app.config2.AdConfig;
import app.policy.ServerPolicy.SelectMode;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 3 (settings half): stored "_cPref" overrides reaching AppConfig. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigLoaderTest {
    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences stored = app.getSharedPreferences(app.getPackageName() + "_cPref", 0);
    final Map<Field, Object> saved = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        // field.get(null) reads the static values, and the map lets tearDown restore fields of any
        // type without listing them.
        for (Field field : AppConfig.class.getFields()) saved.put(field, field.get(null));
        // commit writes synchronously, so the loader never sees values left by an earlier test.
        stored.edit().clear().commit();
    }

    @After
    public void tearDown() throws Exception {
        for (Map.Entry<Field, Object> entry : saved.entrySet()) entry.getKey().set(null, entry.getValue());
        stored.edit().clear().commit();
    }

    @Test
    public void storedOverridesReachAppConfig() {
        // Nothing is stored for it below, so it stays 42, showing that absent keys leave their
        // fields alone.
        AppConfig.dataTimeout = 42;
        stored.edit()
                .putString("CIAU", "{\"splashInterstitialAd\":{\"adUnitId\":\"u1\",\"ttlInMinutes\":5},"
                        + "\"disconnectInterstitialAd\":{\"adUnitId\":\"u2\",\"enable\":false}}")
                .putString("CALV", "9.9")
                .putInt("CCCTSA", 7)
                .putString("CSP", "FIRST_SELECT")
                .putString("CALMSP", "RANDOM_GROUPED")
                .putString("CALM", "A;;;B;;;")
                .putBoolean("CURUAAB", false)
                .commit();
        new RemoteConfigLoader(app).loadSettings();

        AdConfig splash = AppConfig.interstitialAds.splashInterstitialAd;
        assertEquals("u1", splash.adUnitId);
        assertEquals(5, splash.ttlInMinutes);
        // enable and preloadAllowed, missing from the splash JSON, come out true. An ad absent
        // from the JSON stays null.
        assertTrue(splash.enable && splash.preloadAllowed);
        assertFalse(AppConfig.interstitialAds.disconnectInterstitialAd.enable);
        assertNull(AppConfig.interstitialAds.beforeConnectInterstitialAd);
        assertEquals("9.9", AppConfig.appVersion);
        assertEquals(7, AppConfig.connectCheckThreshold);
        assertEquals(42, AppConfig.dataTimeout);
        assertEquals(SelectMode.FIRST_SELECT, AppConfig.selectMode);
        assertEquals(SelectMode.RANDOM_GROUPED, AppConfig.altSelectMode);
        // "A;;;B;;;" gives A and B, because the trailing empty piece is dropped.
        assertEquals(Arrays.asList("A", "B"), AppConfig.loadingMessages);
        assertFalse(AppConfig.adsEnabled);
    }

    @Test
    public void badModesAreSkippedAndLoadingGoesOn() {
        AppConfig.selectMode = SelectMode.RANDOM_GROUPED;
        AppConfig.altSelectMode = SelectMode.FIRST_SELECT;
        AppConfig.adsEnabled = true;
        // An unknown mode name and an int where a mode string belongs are both skipped, leaving
        // both modes as they were. The keys after them still apply.
        stored.edit().putString("CSP", "NO_SUCH_MODE").putInt("CALMSP", 3)
                .putString("CALM", "A;;;;;;B").putBoolean("CURUAAB", false).commit();
        new RemoteConfigLoader(app).loadSettings();
        assertEquals(SelectMode.RANDOM_GROUPED, AppConfig.selectMode);
        assertEquals(SelectMode.FIRST_SELECT, AppConfig.altSelectMode);
        // "A;;;;;;B" gives A, "" and B, because an empty piece between separators is kept.
        assertEquals(Arrays.asList("A", "", "B"), AppConfig.loadingMessages);
        assertFalse(AppConfig.adsEnabled);
    }

    @Test
    public void wrongTypeStopsTheRest() {
        AppConfig.dataTimeout = 42;
        // The string under CCCTSA stands where an int is read, so loadSettings throws
        // ClassCastException. CALV is applied before the throw, and the 77 stored after it never
        // reaches dataTimeout.
        stored.edit().putString("CALV", "1.0").putString("CCCTSA", "x").putInt("CDTTSRD", 77).commit();
        assertThrows(ClassCastException.class, () -> new RemoteConfigLoader(app).loadSettings());
        assertEquals("1.0", AppConfig.appVersion);
        assertEquals(42, AppConfig.dataTimeout);
    }
}
