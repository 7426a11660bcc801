/*
 * Robolectric tests for four pieces of indirection. DispatchRunnable picks a target by kind,
 * ClickDispatcher finishes an activity chosen by id, and ServiceProvider builds an object by id.
 * NetworkCache names, places and writes cached downloads. Each test checks a visible effect, such
 * as which lambda ran, whether an activity is finishing, or which bytes landed in which file.
 */
package app;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import app.cache.network.CacheKey;
import app.cache.network.NetworkCache;
import app.di.wiring.ServiceProvider;
import app.dispatch.DispatchRunnable;
import app.ui.listeners.ClickDispatcher;
import data.DataSource;
import di.ContextHolder;
import di.ContextModule;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DispatchProviderAndCacheTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachKindAndIdReachesItsTarget() {
        // Each target gets a lambda that records its own label, so the order in ran shows which
        // target each dispatch reached.
        List<String> ran = new ArrayList<>();
        Object[] targets = {
                new com.applovin.exoplayer2.ui.f(() -> ran.add("0")),
                new com.applovin.impl.adview.activity.b.b_2(() -> ran.add("1")),
                new com.applovin.impl.adview.activity.b.f(() -> ran.add("2")),
                new com.applovin.impl.mediation.nativeAds.a.c_2(() -> ran.add("3")),
                new com.applovin.impl.sdk.a.h_2(() -> ran.add("4")),
                new com.applovin.impl.sdk.e.p_2(() -> ran.add("default"))};
        for (int kind = 0; kind < targets.length; kind++) new DispatchRunnable(targets[kind], kind).run();
        // A kind outside 0 to 4 falls to the default target, so both kind 5 and kind -1 record
        // "default".
        new DispatchRunnable(targets[5], -1).run();
        assertEquals(Arrays.asList("0", "1", "2", "3", "4", "default", "default"), ran);

        // Real, set-up activities, so isFinishing reflects a finish triggered by the dispatcher.
        Activity adDebugger = Robolectric.buildActivity(com.applovin.impl.a.a.b.a.c_2.class).setup().get();
        Activity placements = Robolectric.buildActivity(com.applovin.impl.mediation.debugger.ui.testmode.a_2.class).setup().get();
        click(adDebugger, 0);
        assertTrue(adDebugger.isFinishing());
        // Checked before the second click, to show that id 0 finished only its own target.
        assertFalse(placements.isFinishing());
        click(placements, 3);
        assertTrue(placements.isFinishing());
    }

    @Test
    public void wrongTargetTypeThrows() {
        Activity placements = Robolectric.buildActivity(com.applovin.impl.mediation.debugger.ui.testmode.a_2.class).setup().get();
        // A target of the wrong type for the id or kind fails with ClassCastException rather than
        // doing nothing.
        assertThrows(ClassCastException.class, () -> click(placements, 0));
        assertThrows(ClassCastException.class,
                () -> new DispatchRunnable(new com.applovin.impl.sdk.e.p_2(() -> { }), 0).run());
    }

    @Test
    public void idPicksTheObjectBuilt() {
        // Id 1 unwraps the ContextHolder into a DataSource with the same context; id 2 takes a
        // Provider and yields a ContextModule holding the provided application.
        DataSource source = (DataSource) new ServiceProvider(new ContextHolder(app), 1).get();
        assertSame(app, source.context);
        Provider<Application> provided = () -> app;
        assertSame(app, ((ContextModule) new ServiceProvider(provided, 2).get()).application);
    }

    @Test
    public void namesFolderAndWrite() throws Exception {
        CacheKey json = new CacheKey(".json");
        assertEquals("lottie_cache_httpsexamplecomanimjson.json",
                NetworkCache.buildCacheKey("https://example.com/anim.json", json, false));
        assertEquals("lottie_cache_httpsexamplecomanimjson.temp.json",
                NetworkCache.buildCacheKey("https://example.com/anim.json", json, true));
        // 13 characters of prefix, 237 a's and 5 of .json make 255, which keeps the readable form
        // once "/?" is stripped; with 238 a's the name would be 256, and the key switches to a
        // fixed 32-character form.
        String fits = repeat(237);
        assertEquals("lottie_cache_" + fits + ".json", NetworkCache.buildCacheKey(fits + "/?", json, false));
        assertEquals("lottie_cache_5ac1e1609d82274371c349d5b7875298.json",
                NetworkCache.buildCacheKey(repeat(238) + "/?", json, false));

        File folder = new File(app.getCacheDir(), "lottie_network_cache");
        // A plain file is created where the folder belongs, to check that NetworkCache replaces it
        // with a directory.
        assertTrue(folder.createNewFile());
        NetworkCache cache = new NetworkCache(new source.ContextSource(app));
        assertEquals(folder, cache.getCacheDirectory());
        assertTrue(folder.isDirectory());

        // The bytes cycle through every value, so a dropped, repeated or reordered chunk shows in
        // the comparison.
        byte[] body = new byte[2500];
        for (int i = 0; i < body.length; i++) body[i] = (byte) i;
        boolean[] closed = {false};
        // close is overridden to record that writeToCache closes the input stream it is given.
        ByteArrayInputStream in = new ByteArrayInputStream(body) {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        File file = cache.writeToCache("https://example.com/a.json", in, json);
        // A new write lands in the temp-named file, not the final name.
        assertEquals(new File(folder, "lottie_cache_httpsexamplecomajson.temp.json"), file);
        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
        assertTrue(closed[0]);
    }

    /**
     * Attaches a ClickDispatcher for the given id to a throwaway view and clicks it, so the
     * dispatcher runs as it would from the UI.
     */
    static void click(Activity target, int id) {
        View view = new View(target);
        view.setOnClickListener(new ClickDispatcher(target, id));
        view.performClick();
    }

    static String repeat(int n) {
        char[] chars = new char[n];
        Arrays.fill(chars, 'a');
        return new String(chars);
    }
}
