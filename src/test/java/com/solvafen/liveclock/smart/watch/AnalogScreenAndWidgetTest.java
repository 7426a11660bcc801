/*
 * Robolectric tests, run with native graphics so bitmaps hold real pixels. They drive the analog
 * clock screen, its Settings, the colour picker, the app settings page and the home-screen widget
 * through clicks and touches. Results are read back from the package-named preferences and by
 * drawing views to bitmaps and counting the pixels that differ. setUp saves and overrides the
 * static switches AdConfig.enabled, MaxAdHelper.showCounter and Clock_WidgetService.isDisabled,
 * and tearDown restores them, so no test leaks state into the next.
 */
package com.solvafen.liveclock.smart.watch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.appwidget.AppWidgetManager;
import android.content.*;
import android.content.pm.PackageManager;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.solvafen.liveclock.smart.watch.Clock_Utils.AnalogClock;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.TimeZone;

import app.ads.AdConfig;
import app.ads.MaxAdHelper;
import app.clock.ClockFaceRenderer;
import prefs.PrefsReader;
import prefs.PrefsWriter;

/** The analog clock screen, its settings, the app settings page and the home-screen widget. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnalogScreenAndWidgetTest {
    Application app;
    boolean adsEnabled, widgetDisabled;
    Integer counter;

    @Before
    public void setUp() {
        adsEnabled = AdConfig.enabled;
        counter = MaxAdHelper.showCounter;
        widgetDisabled = Clock_WidgetService.isDisabled;
        // Pinned so every test starts from the same ad-flow state, whatever an earlier test left
        // behind.
        AdConfig.enabled = false;
        MaxAdHelper.showCounter = 1;
        Clock_WidgetService.isDisabled = false;
        app = RuntimeEnvironment.getApplication();
        // Runs before every test; analogClockScreen relies on it for the battery level of 80 it
        // asserts.
        AppStart.deviceBattery();
    }

    @After
    public void tearDown() {
        AdConfig.enabled = adsEnabled;
        MaxAdHelper.showCounter = counter;
        Clock_WidgetService.isDisabled = widgetDisabled;
    }

    static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Walks only a's bounds, so b must be at least as large as a.
     */
    static int diff(Bitmap a, Bitmap b) {
        int n = 0;
        for (int x = 0; x < a.getWidth(); x++)
            for (int y = 0; y < a.getHeight(); y++)
                if (a.getPixel(x, y) != b.getPixel(x, y)) n++;
        return n;
    }

    /**
     * Advances the main looper's clock and runs whatever was posted within that window, such as
     * the one-second ticks.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Presses one pixel in from the left edge, drags to one pixel short of the right edge and
     * lifts; the tests expect this to move the bar to its maximum.
     */
    static void dragToEnd(SeekBar bar) {
        float y = bar.getHeight() / 2f;
        touch(bar, MotionEvent.ACTION_DOWN, 1, y);
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() - 1, y);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() - 1, y);
    }

    int pref(String key) {
        // A default of -1 tells a missing key apart from a stored 0.
        return PrefsReader.getInt(app, 0, key, -1);
    }

    static int icon(Activity activity, int id) {
        // Returns the resource id the ImageView's drawable was created from, for comparison with
        // fill and unfill.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static Clock_WallpaperActivity clockScreen() {
        return Robolectric.buildActivity(Clock_WallpaperActivity.class).setup().visible().get();
    }

    static Settings settings() {
        return Robolectric.buildActivity(Settings.class).setup().visible().get();
    }

    /**
     * Opens the background dialog, clicks one swatch in the newest dialog and returns it, so
     * callers can check that it closed.
     */
    static Dialog pickBackground(Settings settings, int swatch) {
        settings.findViewById(R.id.Show_Background).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(swatch).performClick();
        return dialog;
    }

    /** b11 opens the clock screen; it draws the dial over black, redraws each second; its button opens Settings. */
    @Test
    public void analogClockScreen() throws Exception {
        Activity main = Robolectric.buildActivity(Clock_MainActivity.class).setup().get();
        main.findViewById(R.id.b11).performClick();
        Intent next = AppStart.nextStarted(main, 5000);
        Clock_WallpaperActivity screen = Robolectric.buildActivity(Clock_WallpaperActivity.class, next).setup().visible().get();
        Bitmap face = draw(screen.clockView), black = face.copy(Bitmap.Config.ARGB_8888, true);
        black.eraseColor(Color.BLACK);
        assertEquals(Color.BLACK, face.getPixel(1, 1));
        // More than a quarter of the pixels must differ from plain black, which shows the dial was
        // really drawn over the fill.
        assertTrue(diff(face, black) > face.getWidth() * face.getHeight() / 4);
        // Clearing first means the flag can only come from a tick run during the one-second idle.
        shadowOf(screen.clockView).clearWasInvalidated();
        idle(1000);
        assertTrue(shadowOf(screen.clockView).wasInvalidated());
        screen.findViewById(R.id.setting).performClick();
        assertEquals(Settings.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // each hand turns by its own time alone, and drawing leaves no battery receiver behind
        ClockFaceRenderer renderer = screen.clockView.renderer;
        TimeZone zone = TimeZone.getDefault();
        // at minute 0 a minute turn left over would add nothing: half an hour on, it shows
        if (Calendar.getInstance().get(Calendar.MINUTE) == 0) TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            Calendar before, after;
            int[] turns = new int[3];
            // Repeats until the second did not change during the draw, so the expected angles and
            // the drawn ones come from the same second.
            do {
                before = Calendar.getInstance();
                renderer.drawClock(new Canvas(Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888)) {
                    @Override
                    public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                        float[] m = new float[9];
                        getMatrix().getValues(m);
                        // Reads the rotation from the canvas matrix at each hand bitmap: atan2 of
                        // the sine and cosine terms gives degrees, and adding 360 then taking mod
                        // 360 maps −90 to 270 and keeps every angle in 0 to 359.
                        int turn = (int) (Math.round(Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X]))) + 360) % 360;
                        if (bitmap == renderer.hourHand) turns[0] = turn;
                        if (bitmap == renderer.minuteHand) turns[1] = turn;
                        if (bitmap == renderer.secondHand) turns[2] = turn;
                    }
                }, 500, 500);
                after = Calendar.getInstance();
            } while (before.get(Calendar.SECOND) != after.get(Calendar.SECOND));
            // 30 degrees per hour plus half a degree per minute, with integer division: at 3:45
            // that is 90 + 22 = 112.
            assertEquals(after.get(Calendar.HOUR) * 30 + after.get(Calendar.MINUTE) / 2, turns[0]);
            // 6 degrees per minute and per second, so 45 minutes gives 270 and 10 seconds gives
            // 60.
            assertEquals(after.get(Calendar.MINUTE) * 6, turns[1]);
            assertEquals(after.get(Calendar.SECOND) * 6, turns[2]);
        } finally {
            TimeZone.setDefault(zone);
        }
        assertEquals(80, renderer.batteryLevel);
        assertFalse(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)).contains(renderer.batteryReceiver));
    }

    /** clock type, colour 1 through the colour screen and the primary background, drawn by the clock screen. */
    @Test
    public void analogClockSettings() {
        Clock_WallpaperActivity screen = clockScreen();
        Settings settings = settings();
        Bitmap before = draw(screen.clockView);
        settings.clockTypeButton.performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        // imageView3 stores clock type 2 and closes the dialog; the open clock screen must then
        // draw differently on its own.
        types.findViewById(R.id.imageView3).performClick();
        assertEquals(2, pref("clock"));
        assertFalse(types.isShowing());
        assertTrue(diff(before, draw(screen.clockView)) > 1000);

        settings.colorButton.performClick();
        Intent colour = shadowOf(settings).getNextStartedActivity();
        Clock_ColorActivity picker = Robolectric.buildActivity(Clock_ColorActivity.class, colour).setup().visible().get();
        // Touches 40 px right of and 20 px below the centre, so the picked colour must differ from
        // white.
        touch(picker.cp, MotionEvent.ACTION_DOWN, picker.cp.getWidth() / 2f + 40, picker.cp.getHeight() / 2f + 20);
        int picked = picker.cp.getColor();
        assertNotEquals(Color.WHITE, picked);
        picker.findViewById(R.id.button).performClick();
        assertEquals(picked, pref("color1"));
        assertTrue(picker.isFinishing());

        pickBackground(settings, R.id.Primary_Background);
        assertEquals(1, pref("background"));
        // With background 1 the corner pixel is the fill, so it equals colour 1 as just picked.
        assertEquals(picked, draw(screen.clockView).getPixel(1, 1));
    }

    /** b13 opens the page; share chooser, policy in the browser, policy page in the app and the backs. */
    @Test
    public void appSettingsPage() throws Exception {
        Activity main = Robolectric.buildActivity(Clock_MainActivity.class).setup().get();
        main.findViewById(R.id.b13).performClick();
        Intent next = AppStart.nextStarted(main, 5000);
        Clock_SettingActivityMAin page = Robolectric.buildActivity(Clock_SettingActivityMAin.class, next).setup().get();

        page.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must end with details?id= followed by this package's name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));

        page.findViewById(R.id.privacy_policy).performClick();
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(page.getString(R.string.PRIVACY_POLICY_URL), browser.getDataString());

        page.findViewById(R.id.privacy_policy_app).performClick();
        Intent inApp = shadowOf(page).getNextStartedActivity();
        Clock_PrivacyPloicy policy = Robolectric.buildActivity(Clock_PrivacyPloicy.class, inApp).setup().get();
        WebView web = policy.findViewById(R.id.privacywebview);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://"));
        policy.findViewById(R.id.privacy_back).performClick();
        assertTrue(policy.isFinishing());
        // offline: no page loads, so the loading dialog goes at once
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        policy = Robolectric.buildActivity(Clock_PrivacyPloicy.class, inApp).setup().get();
        assertFalse(policy.progressDialog.isShowing());
        page.findViewById(R.id.backBtn).performClick();
        assertTrue(page.isFinishing());
    }

    static Bitmap widgetImage(AppWidgetManager manager, int id) {
        ImageView image = shadowOf(manager).getViewFor(id).findViewById(R.id.widget_image);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    /** The app's AnalogClock with the stored dial, or the dial of the given type. */
    Bitmap clockImage(Integer type) {
        AnalogClock clock = new AnalogClock(app, null, 6);
        if (type != null) clock.selectDialerByType(type);
        // Uses the same size and layout steps as the service, so this bitmap can be compared pixel
        // by pixel with the widget's.
        int size = Clock_WidgetService.SIZE;
        clock.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
        clock.layout(0, 0, size, size);
        return draw(clock);
    }

    /** enabled and updated by the launcher, the widget shows the main screen's style; disabled, all stops. */
    @Test
    public void homeScreenWidget() {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        new Clock_ClockWidget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(Clock_WidgetService.class.getName(), start.getComponent().getClassName());
        int id = shadowOf(manager).createWidget(Clock_ClockWidget.class, R.layout.widget);
        // Starts the service with the intent the widget sent, then idles once so the first tick
        // runs.
        ServiceController<Clock_WidgetService> service = Robolectric.buildService(Clock_WidgetService.class, start).create().startCommand(0, 1);
        idle(0);
        assertNotNull(shadowOf(notifications).getNotification(1661));
        Bitmap shown = widgetImage(manager, id);
        // The widget must be closer to the stored dial than to type 6.
        assertTrue(diff(shown, clockImage(null)) < diff(shown, clockImage(6)));

        Activity main = Robolectric.buildActivity(Clock_MainActivity.class).setup().get();
        // clock3 changes the stored dial from the main screen; after one second the next tick must
        // draw the new choice, closer to it than to type 0.
        main.findViewById(R.id.clock3).performClick();
        idle(1000);
        shown = widgetImage(manager, id);
        assertTrue(diff(shown, clockImage(null)) < diff(shown, clockImage(0)));

        new Clock_ClockWidget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        // Disabling removes the foreground notification; the next tick then sees isDisabled, and
        // the service stops itself.
        assertNull(shadowOf(notifications).getNotification(1661));
        idle(1000);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    /** Each toggle flips its key between 0 and 1 with its icon, and the clock screen draws the change. */
    @Test
    public void togglesFlipWithIcons() {
        // bat starts at 1, so the battery toggle is tested going 1 to 0 and back to 1.
        PrefsWriter.putInt(app, 0, "bat", 1);
        Clock_WallpaperActivity screen = clockScreen();
        Settings settings = settings();
        Object[][] rows = {{R.id.Show_Second_Hand, R.id.imageView7, "second"}, {R.id.Show_Date, R.id.imageView8, "date"},
                {R.id.Show_Digit, R.id.imageView9, "digit"}, {R.id.Show_Day, R.id.imageView10, "day"},
                {R.id.Show_Gradiant, R.id.imageView11, "gradiant"}, {R.id.Show_Battery, R.id.imageView12, "bat"}};
        for (Object[] row : rows) {
            String key = (String) row[2];
            int iconId = (Integer) row[1];
            int start = PrefsReader.getInt(app, 0, key, 0);
            // Each key is flipped away from its start and back, so both directions of every toggle
            // are tested and the key ends where it began.
            for (int value : new int[] {1 - start, start}) {
                // The icon is fill while the key is 0 and unfill while it is 1, so before a click
                // that sets value, the icon reflects 1 - value.
                assertEquals(key, value == 1 ? R.drawable.fill : R.drawable.unfill, icon(settings, iconId));
                Bitmap before = draw(screen.clockView);
                settings.findViewById((Integer) row[0]).performClick();
                assertEquals(key, value, pref(key));
                assertEquals(key, value == 0 ? R.drawable.fill : R.drawable.unfill, icon(settings, iconId));
                assertTrue(key, diff(before, draw(screen.clockView)) > 0);
            }
        }
    }

    /** The bars' ranges come from the stored screen size; a drag stores its end and moves or sizes the clock. */
    @Test
    public void barRangesFromStoredScreenSize() {
        String[] keys = {"size_width", "size_height", "clock_size", "clock_aign", "clock_aign_horizontal"};
        // The expected maximums follow from the stored 1080 × 1920: clock_size 540 is half the
        // width, clock_aign 768 is 0.4 of the height, and clock_aign_horizontal 432 is 0.4 of the
        // width.
        int[] saved = {1080, 1920, 300, 480, 270}, max = {0, 0, 540, 768, 432};
        for (int i = 0; i < 5; i++) PrefsWriter.putInt(app, 0, keys[i], saved[i]);
        Clock_WallpaperActivity screen = clockScreen();
        Settings settings = settings();
        // Indices 0 and 1 are stored screen sizes with no bar, hence the nulls and the loop
        // starting at 2.
        SeekBar[] bars = {null, null, settings.clockSizeBar, settings.clockAlignBar, settings.clockAlignHorizontalBar};
        for (int i = 2; i < 5; i++) {
            assertEquals(keys[i], max[i], bars[i].getMax());
            assertEquals(keys[i], saved[i], bars[i].getProgress());
            // a touch on the thumb, released without a move, keeps the stored value
            SeekBar.OnSeekBarChangeListener listener = shadowOf(bars[i]).getOnSeekBarChangeListener();
            listener.onStartTrackingTouch(bars[i]);
            listener.onStopTrackingTouch(bars[i]);
            assertEquals(keys[i], saved[i], pref(keys[i]));
            Bitmap before = draw(screen.clockView);
            dragToEnd(bars[i]);
            assertEquals(keys[i], max[i], pref(keys[i]));
            assertTrue(keys[i], diff(before, draw(screen.clockView)) > 1000);
        }
    }

    /** The colour screen edits colour 1 or 2 by "temp1"; any other value loads and stores nothing. */
    @Test
    public void editedColourSlot() {
        // Expected starting colour for each temp1 value: 0 loads nothing and shows white, 1 shows
        // colour 1 (red), 2 shows colour 2 (blue).
        int[] shown = {Color.WHITE, Color.RED, Color.BLUE};
        for (int slot = 0; slot <= 2; slot++) {
            PrefsWriter.putInt(app, 0, "color1", Color.RED);
            PrefsWriter.putInt(app, 0, "color2", Color.BLUE);
            PrefsWriter.putInt(app, 0, "temp1", slot);
            Clock_ColorActivity picker = Robolectric.buildActivity(Clock_ColorActivity.class).setup().visible().get();
            assertEquals(shown[slot], picker.cp.getColor());
            touch(picker.cp, MotionEvent.ACTION_DOWN, picker.cp.getWidth() / 2f - 30, picker.cp.getHeight() / 2f);
            int picked = picker.cp.getColor();
            picker.findViewById(R.id.button).performClick();
            assertTrue(picker.isFinishing());
            // Only the slot named by temp1 takes the picked colour; with slot 0 both stay as
            // seeded.
            assertEquals(slot == 1 ? picked : Color.RED, pref("color1"));
            assertEquals(slot == 2 ? picked : Color.BLUE, pref("color2"));
        }
    }

    /** Background types 0 black, 1 colour 1, 2 colour 2: picked in the dialog, drawn by the clock screen. */
    @Test
    public void backgroundTypes() {
        PrefsWriter.putInt(app, 0, "color1", Color.RED);
        PrefsWriter.putInt(app, 0, "color2", Color.BLUE);
        Clock_WallpaperActivity screen = clockScreen();
        Settings settings = settings();
        // Ordered secondary, primary, black, so the stored background values run 2, 1, 0, which is
        // 2 - i.
        int[] swatches = {R.id.Secondary_Background, R.id.Primary_Background, R.id.Black_Background};
        int[] colours = {Color.BLUE, Color.RED, Color.BLACK};
        for (int i = 0; i < 3; i++) {
            Dialog dialog = pickBackground(settings, swatches[i]);
            // Each swatch's own background shows the colour it stands for.
            assertEquals(colours[i], ((ColorDrawable) dialog.findViewById(swatches[i]).getBackground()).getColor());
            assertFalse(dialog.isShowing());
            assertEquals(2 - i, pref("background"));
            assertEquals(colours[i], draw(screen.clockView).getPixel(1, 1));
        }
    }

    /** The widget's callbacks start the service only when it is not running and stop it only when it is. */
    @Test
    public void widgetStartStopBranches() {
        ComponentName service = new ComponentName(app, Clock_WidgetService.class);
        PackageManager packages = app.getPackageManager();
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {7});

        // Disabling while the service is not running sets the flag and disables the component
        // without issuing a stop.
        new Clock_ClockWidget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        assertTrue(Clock_WidgetService.isDisabled);
        assertNull(shadowOf(app).getNextStoppedService());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, packages.getComponentEnabledSetting(service));
        // An update re-enables the service component and starts the service, because it is not
        // running.
        new Clock_ClockWidget().onReceive(app, update);
        assertEquals(service, shadowOf(app).getNextStartedService().getComponent());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, packages.getComponentEnabledSetting(service));

        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = service;
        // Reporting the service as running makes enable and update skip the start, while disable
        // now issues a stop.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        new Clock_ClockWidget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        new Clock_ClockWidget().onReceive(app, update);
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(Clock_WidgetService.isDisabled);
        new Clock_ClockWidget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        assertEquals(service, shadowOf(app).getNextStoppedService().getComponent());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, packages.getComponentEnabledSetting(service));

        // With no widget left the running service stops itself at its next tick.
        Clock_WidgetService.isDisabled = false;
        // No widget ids are registered in this test, so the first tick finds an empty list.
        ServiceController<Clock_WidgetService> controller = Robolectric.buildService(Clock_WidgetService.class).create().startCommand(0, 1);
        idle(0);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }
}
