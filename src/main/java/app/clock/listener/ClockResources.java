/*
 * Holds fixed lookup lists for the digital clock: font asset file names and drawable resource ids.
 * All are built with List.of, so none can be modified.
 */
package app.clock.listener;

import com.solvafen.liveclock.smart.watch.R;


import java.util.List;

public final class ClockResources {
    /**
     * There are 22 entries with repeats, so several indices map to the same font; only the list
     * position tells entries apart.
     */
    public static final List<String> fontFiles = List.of(new String[]{
            "zendaya.otf",
            "squadaone.ttf",
            "spicyrice.ttf",
            "helvinnenubold.ttf",
            "akromin.ttf",
            "helvinnenubold.ttf",
            "squadaone.ttf",
            "popinbold.ttf",
            "popinbold.ttf",
            "popinbold.ttf",
            "popinbold.ttf",
            "popinbold.ttf",
            "popinbold.ttf",
            "popinbold.ttf",
            "futureheavy.otf",
            "futureheavy.otf",
            "futureheavy.otf",
            "ribye.ttf",
            "ribye.ttf",
            "ribye.ttf",

            "ribye.ttf",
            "ribye.ttf"
    });

    /**
     * This separate list has eight names in a different order from fontFiles, so the same index
     * picks different fonts in the two lists.
     */
    public static final List<String> featuredFonts = List.of(new String[]{
            "digital7.ttf",
            "popinbold.ttf",
            "akromin.ttf",
            "robotobold.ttf",
            "tradewind.ttf",
            "ribye.ttf",
            "helvinnenubold.ttf",
            "spicyrice.ttf"
    });

    /**
     * There are eleven ids, digital0 through digital10, in order, so index n yields the drawable
     * named digitaln.
     */
    public static final List<Integer> digitalImages = List.of(new Integer[]{
            R.drawable.digital0,
            R.drawable.digital1,
            R.drawable.digital2,
            R.drawable.digital3,
            R.drawable.digital4,
            R.drawable.digital5,
            R.drawable.digital6,
            R.drawable.digital7,
            R.drawable.digital8,
            R.drawable.digital9,
            R.drawable.digital10
    });
}
