/*
 * Robolectric tests for the digital clock in three places: the preview screen, the settings screen
 * with its colour picker and font and date-format dialogs, and the live wallpaper engine. Every
 * check reads what a ClockRenderer draws. Settings are written to default SharedPreferences, and
 * the main looper's clock is advanced so each scheduled redraw picks them up. Under LEGACY
 * graphics the canvas keeps a history of drawn text, so texts() can list what was drawn and then
 * clear it for the next check. The one NATIVE test reads real pixels from the colour wheel
 * instead.
 */
package com.solvafen.liveclock.smart.watch;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;
import android.widget.SeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.ads.AdConfig;
import app.ads.MaxAdHelper;
import app.clock.ClockRenderer;

/** The digital clock preview, its settings screen and its live wallpaper. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY) // the canvas keeps the texts drawn and their paint
public class DigitalClockPreviewTest {
    /**
     * MaxAdHelper.showCounter is static and shared by every test in the JVM, so its value is saved
     * here and put back after each test.
     */
    private Integer showCounter;

    @Before
    public void noInterstitialDue() {
        // With the counter at 1, the next maybeShowInterstitial call releases its caller at once
        // instead of showing an ad (the third-call test in StartAndMainScreenTest traces this), so
        // button clicks here open their screens directly.
        showCounter = MaxAdHelper.showCounter;
        MaxAdHelper.showCounter = 1;
    }

    @After
    public void restore() {
        MaxAdHelper.showCounter = showCounter;
        // One test switches AdConfig.enabled on; it is reset so later tests start with ads off.
        AdConfig.enabled = false;
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static String at(String pattern, Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /** The texts drawn on the canvas since its last reset, and then the colour they were drawn in. */
    private static List<Object> texts(Canvas canvas) {
        // Each entry is read from the same history. The colour is taken from the first event's
        // paint, so a frame drawn in several colours would report only the first.
        ShadowCanvas drawn = shadowOf(canvas);
        List<Object> texts = new ArrayList<>();
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) texts.add(drawn.getDrawnTextEvent(i).text);
        // An empty canvas gives an empty list with no colour appended, which lets the
        // hidden-wallpaper checks compare against asList().
        if (!texts.isEmpty()) texts.add(drawn.getDrawnTextEvent(0).paint.getColor());
        // Clearing the history means a later call sees only what was drawn after this one.
        drawn.resetCanvasHistory();
        return texts;
    }

    private static List<Object> drawn(ClockRenderer clock) {
        // The bitmap size does not matter: the shadow canvas records the draw calls whatever their
        // position.
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        clock.draw(canvas);
        return texts(canvas);
    }

    private static void tick(long seconds) {
        // Advancing the paused main looper runs every callback due in that time, which is how the
        // once-a-second redraws happen here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void previewDrawsTheClockFollowsSettingsAndOpensSettingsAndChooser() throws Exception {
        AppStart.deviceBattery();
        Clock_MainActivity main = Robolectric.buildActivity(Clock_MainActivity.class).setup().get();
        main.findViewById(R.id.b12).performClick();
        Intent next = AppStart.nextStarted(main, 5000);
        assertEquals(Clock_ClockpreviewActivity.class.getName(), next.getComponent().getClassName());
        var controller = Robolectric.buildActivity(Clock_ClockpreviewActivity.class, next).setup();
        Clock_ClockpreviewActivity preview = controller.get();
        ClockRenderer clock = preview.customRendering;
        Date now = clock.date;
        // With defaults and AdConfig.deviceBattery()'s battery, the preview draws a 12-hour time
        // with seconds, the weekday, the "d MMM yyyy" date and "80%", all in white.
        assertEquals(asList(at("hh:mm:ss", now), at("EEEE", now), at("d MMM yyyy", now), "80%", 0xFFFFFFFF), drawn(clock));

        prefs().edit().putBoolean("24h", true).putBoolean("sec", false).putBoolean("bat", false)
                .putInt("form", 4).putInt("clockcolor", 0xFFFF0000).commit();
        // One second later the redraw has reread the preferences and replaced the Date object, so
        // the new frame reflects 24h, no seconds, no battery, date form 4 ("yyyy-MM-dd") and red.
        tick(1);
        assertNotSame(now, clock.date);
        now = clock.date;
        assertEquals(asList(at("HH:mm", now), at("EEEE", now), at("yyyy-MM-dd", now), 0xFFFF0000), drawn(clock));

        preview.findViewById(R.id.setting).performClick();
        assertEquals(SettingsActivity.class.getName(), AppStart.nextStarted(preview, 5000).getComponent().getClassName());
        preview.findViewById(R.id.setliv).performClick();
        Intent chooser = AppStart.nextStarted(preview, 5000);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(preview, Clock_ClockWallpaperService.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        // a closed preview redraws no more
        controller.pause().stop().destroy();
        // After destroy, two seconds of looper time must leave the same Date in place, which
        // proves the redraw callback was removed.
        now = clock.date;
        tick(2);
        assertSame(now, clock.date);
    }

    private static boolean near(int expected, int actual) {
        // Compares the four 8-bit channels one by one, allowing a difference of up to 8 in each.
        // For example, 0xFF808080 and 0xFF848078 differ by 0, 4, 0 and 8, so they count as near.
        for (int shift = 0; shift < 32; shift += 8) {
            if (Math.abs((expected >>> shift & 0xFF) - (actual >>> shift & 0xFF)) > 8) return false;
        }
        return true;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everySettingsControlStoresItsValue() {
        // Each control below is checked against a getter default that is the opposite of the
        // expected value, so a control that writes nothing fails the final assertion.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((SeekBar) settings.findViewById(R.id.sizeseek)).setProgress(4);
        // Each of these clicks flips a switch from its default: 24h on, and seconds, battery, date
        // and day off, with shadow on.
        for (int id : new int[]{R.id.format, R.id.show_sec, R.id.show_battery, R.id.show_date, R.id.show_day, R.id.smtt}) {
            settings.findViewById(id).performClick();
        }
        settings.findViewById(R.id.is).performClick();
        Dialog fonts = ShadowDialog.getLatestDialog();
        // With no stored font, the first radio button is checked. radio3 then stores "4", since
        // the stored font number is the button index plus one.
        assertTrue(((RadioButton) fonts.findViewById(R.id.radio0)).isChecked());
        fonts.findViewById(R.id.radio3).performClick();
        settings.findViewById(R.id.dateformat).performClick();
        AlertDialog formats = ShadowAlertDialog.getLatestAlertDialog();
        // Picking list position 7 stores form 7 and dismisses the dialog.
        formats.getListView().performItemClick(null, 7, 7);
        assertFalse(formats.isShowing());

        // Background colour: a touch on the wheel, then the new-colour panel.
        settings.findViewById(R.id.a11).performClick();
        ColorPickerDialog picker = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        Clock_ColorPicker wheel = picker.mColorPicker;
        // Idling lets the dialog lay out, so the wheel's width and radii are known before any
        // coordinates are worked out.
        shadowOf(Looper.getMainLooper()).idle();
        // c is the wheel's centre. x lies half the value radius to the left of the centre, inside
        // the hue wheel. ring lies on the right, midway between the inner and outer radius of the
        // value ring.
        int c = wheel.getWidth() / 2, x = c - wheel.valueRadius / 2, ring = c + (wheel.innerRadius + wheel.outerRadius) / 2;
        Bitmap shown = Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888);
        // The wheel is drawn before the touch, so the pixels read below are what was on screen
        // when the tap landed.
        wheel.draw(new Canvas(shown));
        // This is the current hue and saturation at value 0.5, the colour the ring is expected to
        // show at its right-hand point.
        int midValue = Color.HSVToColor(new float[]{wheel.hsv[0], wheel.hsv[1], 0.5f});
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, c, 0));
        int picked = picker.mNewColorPanel.getColor();
        // The touch must have changed the panel away from white; otherwise the pixel comparison
        // next to it would prove nothing.
        assertNotEquals(0xFFFFFFFF, picked);
        // the wheel shows the colour that a tap there picks; the value ring shows value 0.5 at its right
        assertTrue(Integer.toHexString(shown.getPixel(x, c)), near(picked, shown.getPixel(x, c)));
        assertTrue(Integer.toHexString(shown.getPixel(ring, c)), near(midValue, shown.getPixel(ring, c)));
        // Clicking the new-colour panel confirms the colour, which becomes bgcolor, and closes the
        // dialog.
        picker.mNewColorPanel.performClick();
        assertFalse(picker.isShowing());
        // Clock colour: typed into the hex field.
        settings.findViewById(R.id.d).performClick();
        picker = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        picker.mHexEditText.setText("#00FF00");
        // Only the Done action applies the typed hex value; hexFieldTakesColours... shows that
        // Next does not.
        picker.mHexEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        picker.mNewColorPanel.performClick();

        SharedPreferences p = prefs();
        assertEquals(asList(4, true, false, false, false, false, true, "4", 7, picked, 0xFF00FF00),
                asList(p.getInt("size", 9), p.getBoolean("24h", false), p.getBoolean("sec", true), p.getBoolean("bat", true),
                        p.getBoolean("date", true), p.getBoolean("day", true), p.getBoolean("shadow", false),
                        p.getString("font", "1"), p.getInt("form", 0), p.getInt("bgcolor", 0), p.getInt("clockcolor", 0)));
        assertEquals(picked, ((Clock_ColorPickerPanelView) settings.findViewById(R.id.a11)).getColor());

        settings.findViewById(R.id.rate).performClick();
        // Rate opens the store listing for this package.
        assertEquals("market://details?id=" + settings.getPackageName(), shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.more).performClick();
        assertTrue(shadowOf(settings).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/developer"));
        // The menu item opens the live wallpaper chooser aimed at this app's wallpaper service,
        // like the preview's button.
        assertTrue(shadowOf(settings).clickMenuItem(R.id.item1));
        assertEquals(new ComponentName(settings, Clock_ClockWallpaperService.class), shadowOf(settings).getNextStartedActivity()
                .getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        // back closes once the interstitial is dismissed
        AppStart.interstitialDue(settings);
        settings.onBackPressed();
        // While the interstitial is showing, back does not finish the screen; finishing waits
        // until the looper runs the dismissal.
        assertFalse(settings.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.isFinishing());
        // with the custom ad, on a device without the tab's browser, back closes and skips the link
        AdConfig.enabled = true;
        // With checkActivities on, Robolectric throws when no activity resolves an intent, so the
        // ad's link cannot open. Back must still finish the screen.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
    }

    /** The host's part: creates the service and its engine, attaches a surface and shows it. */
    private static Clock_ClockWallpaperService.ClockEngine startWallpaper() throws Exception {
        // The engine is driven by hand in the order a host uses: create, surface created, surface
        // changed to 1080x1920, then visible.
        WallpaperService service = Robolectric.buildService(Clock_ClockWallpaperService.class).create().get();
        WallpaperService.Engine engine = service.onCreateEngine();
        // The private flag is set through reflection because no host connection sets it in a unit
        // test.
        Field drawingAllowed = WallpaperService.Engine.class.getDeclaredField("mDrawingAllowed");
        drawingAllowed.setAccessible(true);
        drawingAllowed.setBoolean(engine, true);
        SurfaceHolder holder = engine.getSurfaceHolder();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 1080, 1920);
        engine.onVisibilityChanged(true);
        // Idling runs the first frame that becoming visible schedules.
        shadowOf(Looper.getMainLooper()).idle();
        return (Clock_ClockWallpaperService.ClockEngine) engine;
    }

    /** What the frames drawn since the last call put on the surface (the host's surface keeps one canvas). */
    private static List<Object> frames(WallpaperService.Engine engine) {
        Surface surface = engine.getSurfaceHolder().getSurface();
        // Locking and posting returns the one canvas the engine has been drawing on, so its text
        // history holds every frame drawn since the last texts() call.
        Canvas canvas = surface.lockCanvas(null);
        surface.unlockCanvasAndPost(canvas);
        return texts(canvas);
    }

    @Test
    public void wallpaperDrawsTheStoredClockEachSecond() throws Exception {
        AppStart.deviceBattery();
        prefs().edit().putBoolean("24h", true).putBoolean("day", false).putInt("form", 3).putInt("clockcolor", 0xFF00FF00).commit();
        Clock_ClockWallpaperService.ClockEngine engine = startWallpaper();
        Date first = engine.clockRenderer.date;
        // The stored settings give a 24-hour time with seconds, no weekday, date form 3
        // ("dd-MM-yyyy"), the battery and green.
        assertEquals(asList(at("HH:mm:ss", first), at("dd-MM-yyyy", first), "80%", 0xFF00FF00), frames(engine));
        // On a 1080x1920 surface the clock is centred at 540 and 960, half of each side.
        assertEquals(asList(540, 960, 981), asList(engine.clockRenderer.centerX, engine.clockRenderer.centerY, engine.clockRenderer.clockWidth));
        tick(1);
        assertNotSame(first, engine.clockRenderer.date);
        // The next second's frame again holds three texts plus their colour.
        assertEquals(4, frames(engine).size());
    }

    @Test
    public void hexFieldTakesColoursWithOrWithoutHashAndMarksBadOnesRed() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.d).performClick();
        ColorPickerDialog picker = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        // Only the values that are 7 or 6 characters long are accepted. "not a colour" (12) and
        // "#12" (3) are rejected, leave the panel on the last good red and turn the text red. The
        // final "FF0000" brings the normal text colours back.
        for (String hex : new String[]{"#FF0000", "FF0000", "not a colour", "#12", "FF0000"}) {
            picker.mHexEditText.setText(hex);
            picker.mHexEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
            assertEquals(0xFFFF0000, picker.mNewColorPanel.getColor());
            assertEquals(hex, hex.length() == 7 || hex.length() == 6 ? picker.mHexTextColors : ColorStateList.valueOf(0xFFFF0000),
                    picker.mHexEditText.getTextColors());
        }
        picker.mHexEditText.setText("#0000FF");
        // Next, unlike Done, does not apply the typed blue, so the panel keeps red.
        picker.mHexEditText.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertEquals(0xFFFF0000, picker.mNewColorPanel.getColor());
    }

    @Test
    public void fontNumberPicksItsAssetAndFormIndexPicksItsDatePattern() {
        prefs().edit().putString("font", "7").putInt("form", 5).commit();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.is).performClick();
        Dialog fonts = ShadowDialog.getLatestDialog();
        // Stored font "7" checks the seventh button, radio6. Picking radio9 stores "10".
        assertTrue(((RadioButton) fonts.findViewById(R.id.radio6)).isChecked());
        fonts.findViewById(R.id.radio9).performClick();
        assertEquals("10", prefs().getString("font", "1"));
        settings.findViewById(R.id.dateformat).performClick();
        assertEquals(5, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());

        ClockRenderer clock = new ClockRenderer(settings);
        Date date = new Date();
        for (int font = 1; font <= 10; font++) {
            // Font number n loads the asset whose name is the nth letter followed by ".ttf". For
            // example, font 3 gives "c.ttf" and font 10 gives "j.ttf".
            clock.update(0, 0, 100, date, false, false, 0xFFFFFFFF, 0, false, false, 50, false, false, 0, "" + font);
            assertEquals((char) ('a' + font - 1) + ".ttf", shadowOf(clock.typeface).getFontDescription().getFamilyName());
        }
        for (int form = 0; form < SettingsActivity.dateFormats.length; form++) {
            // With the fifth argument true, the second text drawn is the date formatted with
            // dateFormats[form], for every form index.
            clock.update(0, 0, 100, date, true, false, 0xFFFFFFFF, 0, false, false, 50, false, false, form, "1");
            assertEquals(at(SettingsActivity.dateFormats[form].toString(), date), drawn(clock).get(1));
        }
    }

    @Test
    public void preferenceChangesReachTheDrawnClockOfPreviewAndWallpaper() throws Exception {
        AppStart.deviceBattery();
        Clock_ClockpreviewActivity preview = Robolectric.buildActivity(Clock_ClockpreviewActivity.class).setup().get();
        Clock_ClockWallpaperService.ClockEngine engine = startWallpaper();
        prefs().edit().putInt("size", 10).putString("pos", "1").putBoolean("shadow", true).putBoolean("date", false)
                .putBoolean("day", false).putString("font", "3").putInt("bgcolor", 0xFF0000FF).commit();
        // One tick lets both the preview and the wallpaper reread the changed preferences.
        tick(1);
        int w = preview.screenWidth;
        for (ClockRenderer clock : asList(preview.customRendering, engine.clockRenderer)) {
            // Size 10 makes the clock as wide as its screen. Position "1" puts the centre half a
            // width below the top, so on the 1080-wide wallpaper centerY is 540.
            int width = clock == engine.clockRenderer ? 1080 : w;
            assertEquals(asList(width, width / 2, true, false, false, "3", 0xFF0000FF),
                    asList(clock.clockWidth, clock.centerY, clock.shadow, clock.showDate, clock.showDay, clock.font, clock.bgColor));
        }
        prefs().edit().putString("pos", "3").commit();
        tick(1);
        assertEquals(preview.screenHeight - w / 2, preview.customRendering.centerY);
        // Position "3" puts the centre half a width above the bottom, so on the wallpaper 1920 -
        // 540 = 1380.
        assertEquals(1920 - 540, engine.clockRenderer.centerY);
    }

    @Test
    public void batteryIsFiftyWhenLevelOrScaleIsMissing() throws Exception {
        // A sticky broadcast with no extras stands for a missing level and scale, and all three
        // readers report 50.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        Clock_ClockpreviewActivity preview = Robolectric.buildActivity(Clock_ClockpreviewActivity.class).setup().get();
        Clock_ClockWallpaperService.ClockEngine engine = startWallpaper();
        assertEquals(asList(50, 50, 50), asList(preview.getBatteryPercent(), preview.customRendering.battery, engine.clockRenderer.battery));
        // A level with no scale is still incomplete, so the result stays 50.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery.putExtra(BatteryManager.EXTRA_LEVEL, 45));
        tick(1);
        assertEquals(asList(50, 50), asList(preview.getBatteryPercent(), engine.clockRenderer.battery));
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery.putExtra(BatteryManager.EXTRA_SCALE, 50));
        tick(1);
        // Level 45 out of scale 50 gives 45 * 100 / 50 = 90.
        assertEquals(asList(90, 90, 90), asList(preview.getBatteryPercent(), preview.customRendering.battery, engine.clockRenderer.battery));
    }

    @Test
    public void wallpaperStopsWhenHiddenOrItsSurfaceIsGone() throws Exception {
        AppStart.deviceBattery();
        Clock_ClockWallpaperService.ClockEngine engine = startWallpaper();
        // Clears the frames drawn so far, so only what happens after hiding is checked.
        frames(engine);
        engine.onVisibilityChanged(false);
        tick(5);
        assertEquals(asList(), frames(engine));
        // Hiding the wallpaper removes the pending draw task, rather than leaving it to run and
        // skip drawing.
        assertFalse(engine.handler.hasCallbacks(engine.drawTask));
        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        // Becoming visible again draws at once, before any tick. With default settings that is
        // time, weekday, date and battery plus their colour, five entries.
        assertEquals(5, frames(engine).size());
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        prefs().edit().putBoolean("24h", true).commit();
        tick(5);
        assertEquals(asList(), frames(engine));
        // Once the surface is gone, a preference change is not read either, so use24h stays false.
        assertFalse(engine.use24h);
    }
}
