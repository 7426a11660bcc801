/*
 * Exercises the digital clock flow end to end: the dial list, the apply screen, the customize
 * screen, and the live wallpaper engine that draws from stored preferences. Most UI tests run
 * twice, with ads off and then on, and clear the shared preferences after each pass so the second
 * pass starts empty. setUp saves the static AdConfig.enabled and MaxAdHelper.showCounter and sets
 * the counter to 1; tearDown puts both back so the statics do not leak into other tests. Every
 * click idles the main looper afterwards, and started() drains the launched intents, so each
 * assertion sees only the starts caused by the last step.
 */
package com.solvafen.liveclock.smart.watch.Clock_newdigital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvafen.liveclock.smart.watch.AppStart;
import com.solvafen.liveclock.smart.watch.Clock_MainActivity;
import com.solvafen.liveclock.smart.watch.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdConfig;
import app.ads.MaxAdHelper;
import app.clock.listener.ClockResources;
import prefs.PreferenceHelper;

/** The digital dial list, the apply screen, the customize screen and the digital live wallpaper. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DigitalDialsTest {
    /**
     * The intent action the apply and customize screens fire to open the system chooser for the
     * live wallpaper.
     */
    private static final String CHOOSER = "android.service.wallpaper.CHANGE_LIVE_WALLPAPER";
    private boolean enabled;
    private int counter;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Saved here so tearDown can restore it after tests that flip it.
        enabled = AdConfig.enabled;
        counter = MaxAdHelper.showCounter;
        MaxAdHelper.showCounter = 1;
        // The same preference file the activities and the wallpaper engine read and write.
        prefs = new PreferenceHelper(RuntimeEnvironment.getApplication()).sharedPreferences;
        AppStart.deviceBattery();
    }

    @After
    public void tearDown() {
        AdConfig.enabled = enabled;
        MaxAdHelper.showCounter = counter;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static void click(View v) {
        // A false result means no click listener is attached, which fails the test.
        assertTrue(v.performClick());
        // Runs whatever the click posted before the caller asserts.
        idle();
    }

    /** Every activity started since the last call, first first (the shadow hands out the latest first). */
    private static List<Intent> started(Activity a) {
        List<Intent> all = new ArrayList<>();
        // Each intent is inserted at index 0. For example, if the chooser starts and then the tab,
        // the shadow yields the tab first, then the chooser, and the list ends as [chooser, tab].
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) all.add(0, i);
        return all;
    }

    private static int shownRes(ImageView v) {
        // Identifies the image by the drawable resource it was created from, not by comparing
        // pixels.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private static int visibility(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    private static Typeface font(int index) {
        // Loads the asset at the given position in ClockResources.featuredFonts as a new Typeface.
        return Typeface.createFromAsset(RuntimeEnvironment.getApplication().getAssets(), ClockResources.featuredFonts.get(index));
    }

    private static float width(Typeface face) {
        Paint paint = new Paint();
        paint.setTextSize(80f);
        paint.setTypeface(face);
        // Typefaces loaded separately are different objects, so fonts are compared by the width of
        // the same text at 80 px instead.
        return paint.measureText("12:34");
    }

    private static View item(RecyclerView list, int position) {
        // A RecyclerView binds only what is laid out. Scrolling plus an idle makes sure the holder
        // exists before it is looked up.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The chooser for the digital service, then the link tab when one is due. */
    private static void assertChooser(Activity a, boolean tab) {
        List<Intent> s = started(a);
        // The chooser is always the first start of the group.
        assertEquals(CHOOSER, s.get(0).getAction());
        assertEquals(new ComponentName(a, Clock_DigitalClockLiveWallpaperService.class),
                s.get(0).getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
        // The second start, when expected, is the tab.
        assertEquals(tab ? 2 : 1, s.size());
    }

    @Test
    public void dialListTapStoresDialAndOpensApplyScreen() {
        for (boolean ads : new boolean[]{false, true}) {
            AdConfig.enabled = ads;
            Activity main = Robolectric.buildActivity(Clock_MainActivity.class).setup().get();
            // Discards starts made during setup of the main screen.
            started(main);
            click(main, R.id.btn_digitalclocks);
            Intent toList = started(main).get(0);
            assertEquals(Clock_DigitalClockWallpapersListActivity.class.getName(), toList.getComponent().getClassName());
            Clock_DigitalClockWallpapersListActivity list =
                    Robolectric.buildActivity(Clock_DigitalClockWallpapersListActivity.class, toList).setup().get();
            RecyclerView grid = list.findViewById(R.id.clockrecycler);
            // 11 dials are listed, and position 9 is below the first screen, which exercises
            // item()'s scroll.
            assertEquals(11, grid.getAdapter().getItemCount());
            View dial = item(grid, 9);
            assertEquals(R.drawable.digital9, shownRes(dial.findViewById(R.id.imageView)));
            click(dial);
            List<Intent> s = started(list);
            // The tapped position is stored as dcdn and also passed as the pos extra.
            assertEquals(9, prefs.getInt("dcdn", -1));
            assertEquals(Clock_DigitalclockApplyActivity.class.getName(), s.get(0).getComponent().getClassName());
            assertEquals(9, s.get(0).getIntExtra("pos", -1));
            // With ads on, the tap starts one more activity after the apply screen.
            assertEquals(ads ? 2 : 1, s.size());
            prefs.edit().clear().commit();
        }
    }

    @Test
    public void applyScreenAppliesCustomizesPreviewsAndCloses() {
        for (boolean ads : new boolean[]{false, true}) {
            AdConfig.enabled = ads;
            Intent in = new Intent(RuntimeEnvironment.getApplication(), Clock_DigitalclockApplyActivity.class).putExtra("pos", 3);
            Clock_DigitalclockApplyActivity a = Robolectric.buildActivity(Clock_DigitalclockApplyActivity.class, in).setup().get();
            assertEquals(R.drawable.digital3, shownRes(a.findViewById(R.id.imageView_dialer)));

            click(a, R.id.btn_preview);
            // Preview mode hides the header, footer and preview button and shows only the back
            // arrow. The back arrow restores all four.
            assertEquals(View.GONE, visibility(a, R.id.myheader));
            assertEquals(View.GONE, visibility(a, R.id.footer));
            assertEquals(View.GONE, visibility(a, R.id.btn_preview));
            assertEquals(View.VISIBLE, visibility(a, R.id.img_preview_back));
            click(a, R.id.img_preview_back);
            assertEquals(View.VISIBLE, visibility(a, R.id.myheader));
            assertEquals(View.VISIBLE, visibility(a, R.id.footer));
            assertEquals(View.VISIBLE, visibility(a, R.id.btn_preview));
            assertEquals(View.GONE, visibility(a, R.id.img_preview_back));
            // Drains starts from setup and preview so assertChooser sees only the apply click.
            started(a);

            click(a, R.id.btn_apply);
            // Apply writes fsize 100 before opening the chooser, and the tab follows only with ads
            // on.
            assertEquals(100, prefs.getInt("fsize", -1));
            assertChooser(a, ads);

            click(a, R.id.btn_customize);
            // Customize writes defaults first: fcolor takes the dial position (3), fstyle 0, and
            // fsize 50, overwriting the 100 from apply.
            assertEquals(3, prefs.getInt("fcolor", -1));
            assertEquals(0, prefs.getInt("fstyle", -1));
            assertEquals(50, prefs.getInt("fsize", -1));
            Intent next = started(a).get(0);
            assertEquals(Clock_DigitalClockCustomizeActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(3, next.getIntExtra("dialerpos", -1));
            // The apply screen finishes as it hands over to customize.
            assertTrue(a.isFinishing());

            // A fresh instance is needed for the back button, since a is already finishing.
            Activity b = Robolectric.buildActivity(Clock_DigitalclockApplyActivity.class, in).setup().get();
            click(b, R.id.backBtn);
            assertTrue(b.isFinishing());
            prefs.edit().clear().commit();
        }
    }

    @Test
    public void customizeScreenChoicesSavedOrDiscarded() {
        for (boolean ads : new boolean[]{false, true}) {
            AdConfig.enabled = ads;
            Intent in = new Intent(RuntimeEnvironment.getApplication(), Clock_DigitalClockCustomizeActivity.class).putExtra("dialerpos", 2);
            Clock_DigitalClockCustomizeActivity a = Robolectric.buildActivity(Clock_DigitalClockCustomizeActivity.class, in).setup().get();
            assertEquals(R.drawable.digital2, shownRes(a.dialerPreview));

            click(a, R.id.btn_set_dialer);
            assertEquals(View.VISIBLE, visibility(a, R.id.dialerslay));
            // Picking list item 5 swaps the preview to digital5 and later becomes the stored dcdn.
            click(item(a.dialerList, 5));
            assertEquals(R.drawable.digital5, shownRes(a.dialerPreview));

            click(a, R.id.btn_set_size);
            assertEquals(View.VISIBLE, visibility(a, R.id.seeklay));
            ((SeekBar) a.findViewById(R.id.seek_bar_widget)).setProgress(40);
            // Dividing the preview's pixel size by scaledDensity recovers the sp value, so
            // progress 40 shows as 40 sp.
            assertEquals(40f, a.clockPreview.getTextSize() / a.getResources().getDisplayMetrics().scaledDensity, 0.01f);

            click(a, R.id.btn_set_color);
            assertEquals(View.VISIBLE, visibility(a, R.id.colorlay));
            int[] colours = {R.id.color1, R.id.color2, R.id.color3, R.id.color4, R.id.color5,
                    R.id.color6, R.id.color7, R.id.color8, R.id.color9, R.id.color10, R.id.color7};
            int[] palette = {R.color.mycolor1, R.color.mycolor2, R.color.mycolor3, R.color.mycolor4, R.color.mycolor5,
                    R.color.mycolor6, R.color.mycolor7, R.color.mycolor8, R.color.mycolor9, R.color.mycolor10, R.color.mycolor7};
            for (int i = 0; i < colours.length; i++) {
                click(a, colours[i]);
                assertEquals(a.getColor(palette[i]), a.clockPreview.getCurrentTextColor());
            }

            click(a, R.id.btn_set_font);
            assertEquals(View.VISIBLE, visibility(a, R.id.fontlay));
            // f5 is repeated last, so the final index is 4. The width check and the stored fstyle
            // both expect 4.
            int[] fonts = {R.id.f1, R.id.f2, R.id.f3, R.id.f4, R.id.f5, R.id.f6, R.id.f7, R.id.f8, R.id.f5};
            int[] index = {0, 1, 2, 3, 4, 5, 6, 7, 4};
            for (int i = 0; i < fonts.length; i++) {
                click(a, fonts[i]);
                assertEquals(index[i], a.fontIndex);
            }
            assertEquals(width(font(4)), width(a.clockPreview.getTypeface()), 0f);
            started(a);

            click(a, R.id.btn_apply);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // Apply closes the open font panel and shows a save or discard dialog. With ads on, it
            // also starts one activity at once.
            assertEquals(View.GONE, visibility(a, R.id.fontlay));
            assertEquals(ads ? 1 : 0, started(a).size());
            click(dialog.findViewById(R.id.save));
            assertFalse(dialog.isShowing());
            assertEquals(7, prefs.getInt("fcolor", -1));
            assertEquals(4, prefs.getInt("fstyle", -1));
            assertEquals(5, prefs.getInt("dcdn", -1));
            // The seek bar's progress of 40 is stored as 70, 30 above the progress.
            assertEquals(70, prefs.getInt("fsize", -1));
            // After saving, no tab follows the chooser even with ads on.
            assertChooser(a, false);

            // Prefs are cleared first, so an absent fsize after discard proves that nothing was
            // written.
            prefs.edit().clear().commit();
            click(a, R.id.btn_apply);
            dialog = ShadowDialog.getLatestDialog();
            click(dialog.findViewById(R.id.discard));
            assertFalse(dialog.isShowing());
            assertFalse(prefs.contains("fsize"));

            click(a, R.id.backBtn);
            assertTrue(a.isFinishing());

            // back: closes at once with the custom ad, else once the interstitial is dismissed
            a = Robolectric.buildActivity(Clock_DigitalClockCustomizeActivity.class, in).setup().get();
            // Sets the interstitial up so the back press meets a loaded ad.
            AppStart.interstitialDue(a);
            a.onBackPressed();
            assertEquals(ads, a.isFinishing());
            // Running the posted work lets the interstitial path finish too, so both passes end
            // finishing.
            idle();
            assertTrue(a.isFinishing());
        }
    }

    private static Clock_DigitalClockLiveWallpaperService.ClockEngine engine() {
        // Each call builds a fresh service and engine, so the engine reads the preferences as they
        // are at that moment.
        Clock_DigitalClockLiveWallpaperService service = Robolectric.setupService(Clock_DigitalClockLiveWallpaperService.class);
        return (Clock_DigitalClockLiveWallpaperService.ClockEngine) service.onCreateEngine();
    }

    @Test
    public void liveWallpaperDrawsStoredDialFontColourAndSize() {
        // Dial 3, font 3, colour 3 and size 20, each checked below against the drawn frame or the
        // paint.
        prefs.edit().putInt("dcdn", 3).putInt("fstyle", 3).putInt("fcolor", 3).putInt("fsize", 20).commit();
        Clock_DigitalClockLiveWallpaperService.ClockEngine e = engine();
        int w = e.screenWidth, h = e.screenHeight;
        // The engine's own screen size is reused, so the frame and the surface agree.
        e.onSurfaceChanged(e.getSurfaceHolder(), PixelFormat.RGBA_8888, w, h);
        Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        e.drawFrame(new Canvas(frame));

        android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
        Bitmap bg = BitmapFactory.decodeResource(res, R.drawable.mybg);
        Bitmap dial = BitmapFactory.decodeResource(res, R.drawable.digital3);
        // A corner pixel has to match the background drawable, which shows the background is drawn
        // first and unscaled there.
        assertEquals(bg.getPixel(1, 1), frame.getPixel(1, 1));
        // The dial's inner disc, below the digits.
        assertEquals(dial.getPixel(dial.getWidth() / 2, dial.getHeight() * 4 / 5),
                frame.getPixel(w / 2, h / 2 + (int) (0.3f * ((int) (0.6f * dial.getHeight()) + 120))));

        int colour = res.getColor(R.color.mycolor3, null);
        int lit = 0;
        // Counts exact matches with the palette colour, so anti-aliased edges are not counted.
        // More than 200 hits means the digits were drawn in mycolor3.
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) if (frame.getPixel(x, y) == colour) lit++;
        assertTrue("digits in the stored colour: " + lit, lit > 200);
        // A stored fsize of 20 gives the paint 80 px.
        assertEquals(80f, e.textPaint.getTextSize(), 0f);
        assertEquals(width(font(3)), width(e.textPaint.getTypeface()), 0f);
    }

    @Test
    public void wallpaperColourIndexMapsToPaletteWithWhiteOtherwise() {
        // Indexes 1 to 10 map to mycolor1 to mycolor10. Index 0, 11 and the negative index all
        // fall back to white.
        int[][] cases = {{0, R.color.white}, {1, R.color.mycolor1}, {5, R.color.mycolor5},
                {10, R.color.mycolor10}, {11, R.color.white}, {-1, R.color.white}};
        for (int[] c : cases) {
            prefs.edit().putInt("fcolor", c[0]).commit();
            assertEquals("fcolor " + c[0], RuntimeEnvironment.getApplication().getColor(c[1]), engine().textPaint.getColor());
        }
    }

    @Test
    public void panelsToggleAndOnlyOneIsOpen() {
        AdConfig.enabled = true;
        // Built without extras, so the screen starts from its defaults.
        Clock_DigitalClockCustomizeActivity a = Robolectric.buildActivity(Clock_DigitalClockCustomizeActivity.class).setup().get();
        int[] buttons = {R.id.btn_set_dialer, R.id.btn_set_size, R.id.btn_set_color, R.id.btn_set_font};
        int[] panels = {R.id.dialerslay, R.id.seeklay, R.id.colorlay, R.id.fontlay};
        for (int open = 0; open < 4; open++) {
            click(a, buttons[open]);
            // The flags are read after every click, and exactly the clicked panel's flag and
            // visibility must be on.
            boolean[] flags = {a.dialerPanelOpen, a.sizePanelOpen, a.colorPanelOpen, a.fontPanelOpen};
            for (int p = 0; p < 4; p++) {
                assertEquals(p == open, flags[p]);
                assertEquals(p == open ? View.VISIBLE : View.GONE, visibility(a, panels[p]));
            }
        }
        // Pressing the open panel's button again closes it, which leaves every panel gone.
        click(a, R.id.btn_set_font);
        assertFalse(a.fontPanelOpen);
        for (int p : panels) assertEquals(View.GONE, visibility(a, p));
    }
}
