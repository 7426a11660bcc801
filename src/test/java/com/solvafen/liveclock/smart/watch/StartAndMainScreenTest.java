/*
 * Robolectric tests of the app's start and main screen. They cover the splash screen's config
 * fetch, the analog clock styles, the main-screen navigation with ads on and off, the exit
 * screen's native ad slot, the app-open ad and the interstitial rotation. Ad state lives in static
 * fields of AdConfig, MaxAdHelper and Clock_SplashScreenActivity, so restore() resets it both
 * before and after each test, whatever order they run in. Network tests point AdConfig.configUrl
 * at a local HttpServer, or at a closed port, and poll the main looper until the fetch's results
 * arrive.
 */
package com.solvafen.liveclock.smart.watch;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.solvafen.liveclock.smart.watch.Clock_AdManage.Clock_AppOpenSubApp;
import com.solvafen.liveclock.smart.watch.Clock_Utils.AnalogClock;
import com.solvafen.liveclock.smart.watch.Clock_newdigital.Clock_DigitalClockWallpapersListActivity;
import com.sun.net.httpserver.HttpServer;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.ads.AdConfig;
import app.ads.AdHelper;
import app.ads.MaxAdHelper;
import prefs.PreferenceHelper;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Start, clock style, main-screen navigation, exit screen, app-open ad. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAndMainScreenTest {
    /**
     * The defaults are captured once, when the class loads, so restore() can put back values that
     * a test changed.
     */
    private static final String CONFIG_URL = AdConfig.configUrl, MAX_ID = AdConfig.maxInterstitialAdUnitId,
            MAX_NATIVE_ID = AdConfig.maxNativeAdUnitId;

    @Before
    public void setUp() {
        AppStart.deviceBattery();
        // Calling restore() first also clears anything left by another test class in the same JVM.
        restore();
    }

    @After
    public void restore() {
        AdConfig.configUrl = CONFIG_URL;
        AdConfig.maxInterstitialAdUnitId = MAX_ID;
        AdConfig.maxNativeAdUnitId = MAX_NATIVE_ID;
        AdConfig.enabled = false;
        AdConfig.applovinEnabled = true;
        MaxAdHelper.showCounter = 1;
        AdHelper.loadToggle = 0;
        Clock_SplashScreenActivity.admobInterstitial = null;
        Clock_SplashScreenActivity.secondAdmobInterstitial = null;
        Clock_SplashScreenActivity.maxInterstitialAd = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Clock_SplashScreenActivity launchSplash() {
        return Robolectric.buildActivity(Clock_SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    private static Clock_MainActivity launchMain() {
        Clock_MainActivity main = Robolectric.buildActivity(Clock_MainActivity.class).setup().get();
        idle();
        return main;
    }

    private static boolean sameArt(Drawable drawn, int resId) {
        Drawable art = RuntimeEnvironment.getApplication().getDrawable(resId);
        // Both drawables are compared pixel by pixel, so the match is with the resource's artwork
        // rather than with the drawable object.
        return ((BitmapDrawable) drawn).getBitmap().sameAs(((BitmapDrawable) art).getBitmap());
    }

    /** A config server on this machine, set as the app's, that records each request and answers once the gate opens. */
    private static HttpServer configServer(String json, List<String> requests, CountDownLatch gate) throws IOException {
        // Port 0 lets the system choose a free port. The chosen port is then written into
        // AdConfig.configUrl.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/config", exchange -> {
            // Each request is recorded as method, a space and the body, for example "POST
            // app_package=...", which the start test matches by prefix.
            requests.add(exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            try {
                // The handler thread blocks here until the gate opens. A latch created with count
                // 0 answers at once.
                gate.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            byte[] answer = json.getBytes(UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        AdConfig.configUrl = "http://localhost:" + server.getAddress().getPort() + "/config";
        return server;
    }

    @Test
    public void startPostsPackageStoresConfigAndOpensMainScreen() throws Exception {
        List<String> requests = new ArrayList<>();
        HttpServer server = configServer("{\"applovin_int\":\"served_max_id\",\"theme\":\"dark\"}", requests, new CountDownLatch(0));
        try {
            Clock_SplashScreenActivity splash = launchSplash();
            Intent next = AppStart.nextStarted(splash, 30000);
            idle();
            assertEquals(1, requests.size());
            // Exactly one request is made, a POST whose body begins with the package name.
            assertTrue(requests.get(0), requests.get(0).startsWith("POST app_package=" + splash.getPackageName()));
            assertEquals("served_max_id", splash.preferences.getString("applovin_int", null));
            assertEquals("dark", splash.preferences.getString("theme", null));
            // AdInitRunnable: the stored id overrides the default and its interstitial is loaded
            assertEquals("served_max_id", AdConfig.maxInterstitialAdUnitId);
            // The stored id replaces AdConfig.maxInterstitialAdUnitId, and an interstitial for it
            // is already held in the static slot.
            assertNotNull(Clock_SplashScreenActivity.maxInterstitialAd);
            // the app-open step: no ad held yet, so the splash went on and one is loading
            assertNotNull(((Clock_AppOpenSubApp) splash.getApplication()).adManager.loadedAd);
            assertEquals(Clock_MainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(splash.isFinishing());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void startWithoutConfigServerKeepsDefaultsAndExitCloses() throws Exception {
        // A port that was bound and then closed refuses connections, so the fetch fails fast and
        // the defaults stay.
        try (ServerSocket closed = new ServerSocket(0)) {
            AdConfig.configUrl = "http://localhost:" + closed.getLocalPort() + "/config";
        }
        Clock_SplashScreenActivity splash = launchSplash();
        Intent next = AppStart.nextStarted(splash, 30000);
        idle();
        assertEquals(Clock_MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(splash.preferences.contains("applovin_int"));
        assertEquals(MAX_ID, AdConfig.maxInterstitialAdUnitId);

        // a config server that answers only after Exit: its late answer opens nothing
        CountDownLatch exited = new CountDownLatch(1);
        HttpServer server = configServer("{\"applovin_int\":\"late_id\"}", new ArrayList<>(), exited);
        try {
            Clock_SplashScreenActivity other = launchSplash();
            other.findViewById(R.id.btn_exit).performClick();
            assertTrue(other.isFinishing());
            exited.countDown();
            // The loop polls for up to 30 seconds, idling the main looper each round, because the
            // answer arrives on another thread and is stored by work posted later.
            for (long end = System.currentTimeMillis() + 30000; !other.preferences.contains("applovin_int")
                    && System.currentTimeMillis() < end; Thread.sleep(20)) {
                idle();
            }
            idle();
            assertEquals("late_id", other.preferences.getString("applovin_int", null));
            // The late answer is still stored, but because Exit finished the splash, no main
            // screen is started.
            assertNull(shadowOf(other).getNextStartedActivity());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void eachClockStyleIsHighlightedStoredAndDrawn() {
        Clock_MainActivity main = launchMain();
        int[] rows = {R.id.clock1, R.id.clock2, R.id.clock3, R.id.clock4, R.id.clock5, R.id.clock6};
        // Row i stores style styles[i]. Rows 3 and 6 store 6 and 7, not their row numbers.
        int[] styles = {1, 2, 6, 4, 5, 7};
        int[] dials = {R.drawable.dial1, R.drawable.dial2, R.drawable.dial3, R.drawable.dial4, R.drawable.dial5, R.drawable.dial6};
        int[] plain = {R.drawable.round_top_side, R.drawable.round_center_side, R.drawable.round_button_side};
        int[] lit = {R.drawable.round_top_side1, R.drawable.round_center_side1, R.drawable.round_button_side1};
        View clock = main.findViewById(R.id.analogClock);
        for (int i = 0; i < 6; i++) {
            main.findViewById(rows[i]).performClick();
            idle();
            for (int j = 0; j < 6; j++) {
                assertTrue("row " + (j + 1) + " after clock" + (i + 1),
                        sameArt(main.findViewById(rows[j]).getBackground(), (j == i ? lit : plain)[j % 3]));
            }
            assertEquals(styles[i], new PreferenceHelper(main).sharedPreferences.getInt("analogdialer", -1));
            assertEquals(dialBelowCentre(dials[i]), drawnBelowCentre(clock));
        }
        // an id outside 1..6 leaves every row as it is
        Clock_MainActivity.applyClockBackground(main, 7);
        assertTrue(sameArt(main.clock6Layout.getBackground(), R.drawable.round_button_side1));
        assertTrue(sameArt(main.clock1Layout.getBackground(), R.drawable.round_top_side));

        // the process's first clock, inflated with a dial of its own, still reads the stored hands
        AnalogClock.preferences = null;
        new AnalogClock(main, Robolectric.buildAttributeSet().addAttribute(R.attr.dial, "@drawable/dial2").build());
        assertTrue(sameArt(AnalogClock.Companion.getDialerDrawable(), R.drawable.dial2));
    }

    /** The dial's pixel halfway between centre and bottom, where no hand reaches at 12:00:00. */
    private static int dialBelowCentre(int dial) {
        Bitmap art = ((BitmapDrawable) RuntimeEnvironment.getApplication().getDrawable(dial)).getBitmap();
        // In the artwork, the pixel at three quarters of the height is halfway between the centre
        // and the bottom.
        return art.getPixel(art.getWidth() / 2, art.getHeight() * 3 / 4);
    }

    private static int drawnBelowCentre(View clock) {
        Calendar time = AnalogClock.Companion.getTime();
        // At 0:00:00 every hand points up, so nothing covers the point below the centre.
        time.set(Calendar.HOUR, 0);
        time.set(Calendar.MINUTE, 0);
        time.set(Calendar.SECOND, 0);
        int w = clock.getWidth(), h = clock.getHeight();
        Bitmap picture = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        clock.draw(new Canvas(picture));
        // The scale is capped at 1 and the offset is 75 scaled px. For example, a 150-px view
        // gives scale 0.5 and an offset of Math.round(37.5) = 38 px.
        float scale = Math.min(1f, Math.min(w, h) / 300f);
        return picture.getPixel(w / 2, h / 2 + Math.round(75 * scale));
    }

    @Test
    public void mainScreenButtonsAndBackOpenTheirScreensInBothAdModes() {
        // An entry of 0 stands for the back key, which opens the exit screen.
        int[] buttons = {R.id.b11, R.id.b12, R.id.b13, R.id.btn_digitalclocks, 0};
        Class<?>[] targets = {Clock_WallpaperActivity.class, Clock_ClockpreviewActivity.class,
                Clock_SettingActivityMAin.class, Clock_DigitalClockWallpapersListActivity.class, Clock_Exit_Activity.class};
        for (boolean enabled : new boolean[]{false, true}) {
            AdConfig.enabled = enabled;
            Clock_MainActivity main = launchMain();
            for (int i = 0; i < buttons.length; i++) {
                if (buttons[i] == 0) main.onBackPressed();
                else main.findViewById(buttons[i]).performClick();
                // With ads off, the screen starts only after the looper runs. With ads on, both
                // starts have already happened by the time the click returns.
                if (!enabled) idle();
                // the most recent first: the link tab opens above the screen
                Intent tab = enabled ? shadowOf(main).getNextStartedActivity() : null;
                Intent next = shadowOf(main).getNextStartedActivity();
                assertEquals(new ComponentName(main, targets[i]), next.getComponent());
                // After the tab and the screen, nothing else was started.
                assertNull(shadowOf(main).getNextStartedActivity());
                if (enabled) {
                    assertEquals(AdConfig.linkUrl, tab.getDataString());
                    assertEquals("com.android.chrome", tab.getPackage());
                }
            }
            // Back opened the exit screen rather than finishing the main screen.
            assertFalse(main.isFinishing());
        }
    }

    @Test
    public void exitScreenPlacesNativeAdAndYesOrNoClose() {
        Clock_Exit_Activity exit = Robolectric.buildActivity(Clock_Exit_Activity.class).setup().get();
        idle();
        ViewGroup slot = exit.findViewById(R.id.fl_adplaceholder);
        assertTrue(slot.getChildAt(0) instanceof MaxNativeAdView);
        exit.findViewById(R.id.btn_no).performClick();
        assertTrue(exit.isFinishing());

        // no MAX ad: the AdMob native ad takes the slot
        AdConfig.maxNativeAdUnitId = "";
        exit = Robolectric.buildActivity(Clock_Exit_Activity.class).setup().get();
        idle();
        slot = exit.findViewById(R.id.fl_adplaceholder);
        assertEquals(1, slot.getChildCount());
        assertTrue(slot.getChildAt(0) instanceof NativeAdView);
        exit.findViewById(R.id.btn_yes).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void appOpenAdOnForeground() {
        Clock_AppOpenSubApp app = (Clock_AppOpenSubApp) RuntimeEnvironment.getApplication();
        // the device creates the manifest's providers; this one reports the app's start and stop
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        var controller = Robolectric.buildActivity(Clock_MainActivity.class).setup();
        try {
            idle();
            assertSame(controller.get(), app.currentActivity);
            AppOpenAd loaded = app.adManager.loadedAd;
            assertNotNull(loaded);

            // back to the foreground: the loaded ad is shown, then a fresh one loaded
            controller.pause().stop();
            // ProcessLifecycleOwner sends its stop event only after a short delay, so one second
            // of looper time makes the app count as backgrounded.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            controller.restart();
            idle();
            // Returning to the foreground shows the loaded ad and replaces it with a new load.
            assertNotSame(loaded, app.adManager.loadedAd);

            // ad loaded: the caller waits for its dismissal
            int[] released = {0};
            // With an ad loaded, the callback waits until the dismissal is run by the looper.
            app.adManager.showAdIfAvailable(controller.get(), () -> released[0]++);
            assertEquals(0, released[0]);
            idle();
            assertEquals(1, released[0]);
            assertNotNull(app.adManager.loadedAd);

            // no ad: the caller goes on at once and a load starts
            app.adManager.loadedAd = null;
            app.adManager.showAdIfAvailable(controller.get(), () -> released[0]++);
            // With no ad, the callback runs during the call itself, and a load is started.
            assertEquals(2, released[0]);
            idle();
            assertNotNull(app.adManager.loadedAd);
        } finally {
            // back to the background, so later apps in this JVM find the process lifecycle stopped
            controller.pause().stop();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void everyThirdCallShowsTheLoadedMaxInterstitial() {
        Activity activity = launchMain();
        int[] released = {0};
        MaxAdHelper.showCallback = () -> released[0]++;
        AppStart.interstitialDue(activity);
        MaxAdHelper.showCounter = 1;
        MaxInterstitialAd ready = null;
        for (int call = 1; call <= 9; call++) {
            ready = Clock_SplashScreenActivity.maxInterstitialAd;
            MaxAdHelper.maybeShowInterstitial(activity);
            // Calls 1 and 2 release at once. At call 3 the ad is shown and the count stays at 2
            // until the looper runs its dismissal. The cycle repeats at 6 and 9.
            assertEquals("call " + call, call % 3 == 0 ? call - 1 : call, released[0]);
            idle();
            assertEquals(call, released[0]);
            // a shown ad is replaced by a fresh load
            assertEquals(call % 3 == 0, ready != Clock_SplashScreenActivity.maxInterstitialAd);
        }
        // the ad shown last is still in the slot, its reload pending: the failed show releases the caller
        Clock_SplashScreenActivity.maxInterstitialAd = ready;
        MaxAdHelper.showCounter = 3;
        MaxAdHelper.maybeShowInterstitial(activity);
        idle();
        assertEquals(10, released[0]);
    }

    @Test
    public void withoutMaxAdTheTwoAdmobSlotsAreUsed() {
        Activity activity = launchMain();
        int[] released = {0};
        MaxAdHelper.showCallback = () -> released[0]++;

        // both slots empty: released at once, MAX and both AdMob slots start loading
        MaxAdHelper.showCounter = 3;
        // With nothing loaded, the caller is released before any idle, and the idle then fills the
        // MAX slot and both AdMob slots.
        MaxAdHelper.maybeShowInterstitial(activity);
        assertEquals(1, released[0]);
        idle();
        assertNotNull(Clock_SplashScreenActivity.maxInterstitialAd);
        InterstitialAd first = Clock_SplashScreenActivity.admobInterstitial, second = Clock_SplashScreenActivity.secondAdmobInterstitial;
        assertNotNull(first);
        assertNotNull(second);

        // first slot filled: it is shown, the caller released on dismissal, the slot refilled
        Clock_SplashScreenActivity.maxInterstitialAd = null;
        MaxAdHelper.showCounter = 3;
        MaxAdHelper.maybeShowInterstitial(activity);
        assertEquals(1, released[0]);
        idle();
        assertEquals(2, released[0]);
        assertNotSame(first, Clock_SplashScreenActivity.admobInterstitial);
        // Only the shown first slot is reloaded; the second slot keeps its ad.
        assertSame(second, Clock_SplashScreenActivity.secondAdmobInterstitial);

        // the shown ad still in the first slot, its reload pending: the failed show releases the caller
        Clock_SplashScreenActivity.maxInterstitialAd = null;
        Clock_SplashScreenActivity.admobInterstitial = first;
        MaxAdHelper.showCounter = 3;
        MaxAdHelper.maybeShowInterstitial(activity);
        idle();
        assertEquals(3, released[0]);

        // AppLovin off and first slot empty: the second is shown and refilled, no MAX load
        AdConfig.applovinEnabled = false;
        Clock_SplashScreenActivity.maxInterstitialAd = null;
        Clock_SplashScreenActivity.admobInterstitial = null;
        MaxAdHelper.showCounter = 3;
        // With AppLovin disabled and the first slot empty, the second slot's ad is shown, released
        // on dismissal and reloaded, and the MAX slot stays null.
        MaxAdHelper.maybeShowInterstitial(activity);
        assertEquals(3, released[0]);
        idle();
        assertEquals(4, released[0]);
        assertNotSame(second, Clock_SplashScreenActivity.secondAdmobInterstitial);
        assertNotNull(Clock_SplashScreenActivity.secondAdmobInterstitial);
        assertNull(Clock_SplashScreenActivity.maxInterstitialAd);

        // and the shown ad still in the second slot
        Clock_SplashScreenActivity.admobInterstitial = null;
        // A stale ad in the second slot fails to show as well, and the caller is still released,
        // bringing the count to 5.
        Clock_SplashScreenActivity.secondAdmobInterstitial = second;
        MaxAdHelper.showCounter = 3;
        MaxAdHelper.maybeShowInterstitial(activity);
        idle();
        assertEquals(5, released[0]);
    }

    @Test
    public void firstRunStoresScreenSizesOnce() {
        Clock_MainActivity main = launchMain();
        SharedPreferences p = main.getSharedPreferences(main.getPackageName(), 0);
        DisplayMetrics m = main.getResources().getDisplayMetrics();
        assertEquals(m.widthPixels, p.getInt("size_width", -1));
        assertEquals(m.heightPixels, p.getInt("size_height", -1));
        // The first launch derives the positions from the screen. On a 1080x1920 screen, for
        // example, it stores 480 for vertical alignment, 270 for horizontal alignment and 360 for
        // size.
        assertEquals(m.heightPixels / 4, p.getInt("clock_aign", -1));
        assertEquals(m.widthPixels / 4, p.getInt("clock_aign_horizontal", -1));
        assertEquals(m.widthPixels / 3, p.getInt("clock_size", -1));
        assertEquals(0, p.getInt("temp", -1));

        p.edit().putInt("size_width", 7).putInt("clock_size", 9).commit();
        // A second launch keeps the edited values, so sizes are written only when they are absent.
        launchMain();
        assertEquals(7, p.getInt("size_width", -1));
        assertEquals(9, p.getInt("clock_size", -1));
    }
}
