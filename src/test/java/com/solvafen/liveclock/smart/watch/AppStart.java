/*
 * Drives a full app start under Robolectric and saves a picture of the first real screen. The
 * start test posts a sticky battery broadcast, installs the lifecycle provider, and launches the
 * splash activity with a launcher intent. It then polls until the splash starts its successor,
 * builds that activity from the started intent, and renders its decor view into target/start.png.
 * The other tests reuse the static helpers for battery state and for making an interstitial due.
 */
package com.solvafen.liveclock.smart.watch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.applovin.mediation.ads.MaxInterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.ads.MaxInterstitialReloadListener;
import app.ads.MaxAdHelper;

/**
 * The app's start in its host: does the device's part, launches the launcher activity as a launcher
 * would, lets the app go on by itself, prints the screen that shows and writes its picture to
 * target/start.png. Run it with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** The device's part: a device always holds a sticky battery broadcast. */
    public static void deviceBattery() {
        // Level 80 with scale 100 reads as 80 percent. Because the broadcast is sticky, a later
        // registerReceiver call with a null receiver gets it back at once.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 80);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
    }

    /** Lets the main looper run until the activity starts another one, or the time is up. */
    public static Intent nextStarted(Activity activity, long millis) throws InterruptedException {
        // The deadline is a wall-clock time, so it also bounds the 20 ms sleeps. On timeout the
        // method returns null.
        long end = System.currentTimeMillis() + millis;
        Intent next;
        // getNextStartedActivity consumes the intent it returns, so a caller sees each start only
        // once.
        while ((next = shadowOf(activity).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            // Runs the handlers the splash has posted, such as delayed navigation or ad callbacks,
            // so it can reach its startActivity call.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return next;
    }

    /** Makes the next interstitial step due with a loaded MAX ad, so its caller goes on only once the ad is dismissed. */
    public static void interstitialDue(Activity activity) {
        // The counter is static and shared by every test in the process, so callers restore it
        // afterwards, as DigitalDialsTest.tearDown does.
        MaxAdHelper.showCounter = 3;
        MaxInterstitialAd ad = new MaxInterstitialAd("m", activity);
        ad.setListener(new MaxInterstitialReloadListener(ad));
        ad.loadAd();
        // Lets the load and its listener callbacks run before the caller acts on the ad.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void start() throws Exception {
        deviceBattery();
        // The device installs the manifest's providers at start; Robolectric does not.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Activity splash = Robolectric.buildActivity(Clock_SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // The splash gets up to 30 s. If it starts nothing, next is null and the next line fails
        // the test.
        Intent next = nextStarted(splash, 30000);
        // The target class comes from the started intent rather than being hard-coded, so the test
        // follows wherever the splash actually navigates.
        ActivityController<? extends Activity> shown = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        // Drains work the new screen posts during setup, so the picture shows its settled state.
        shadowOf(Looper.getMainLooper()).idle();
        Activity screen = shown.get();
        System.out.println("Showing: " + screen.getClass().getSimpleName() + (splash.isFinishing() ? " (splash finished)" : ""));

        View root = screen.getWindow().getDecorView();
        int width = 1080, height = 2280;
        // The view is measured and laid out at exactly 1080 by 2280 pixels, so the decor view
        // fills the bitmap whatever the emulated display size is.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/start.png");
        // Creates target/ if it does not exist yet. Without it, the FileOutputStream would fail.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
        // This comes after the file is written, so the picture is still saved when the wrong
        // screen shows.
        assertEquals(Clock_MainActivity.class, screen.getClass());
    }
}
