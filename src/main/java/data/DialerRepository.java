/*
 * Fixed catalogue for the analog clock. getItems returns the seven dial drawables, dial1 to dial7
 * in that order, each wrapped in an Item. getNeedles returns one hand set of hour, minute and
 * second drawables. Both build a new Arrays.asList list on each call, so callers get fixed-size
 * lists that cannot grow or shrink.
 */
package data;

import com.solvafen.liveclock.smart.watch.R;

import java.util.Arrays;
import java.util.List;

/**
 * The analog clock's dials and hand sets, by drawable.
 */
public final class DialerRepository {
    public static final class Item {
        public final int id;

        public Item(int id) {
            this.id = id;
        }
    }

    public static final class Needle {
        public final int hourResId;
        public final int minuteResId;
        public final int secondResId;

        public Needle(int hourResId, int minuteResId, int secondResId) {
            this.hourResId = hourResId;
            this.minuteResId = minuteResId;
            this.secondResId = secondResId;
        }
    }

    public static List<Item> getItems() {
        return Arrays.asList(new Item(R.drawable.dial1), new Item(R.drawable.dial2), new Item(R.drawable.dial3),
                new Item(R.drawable.dial4), new Item(R.drawable.dial5), new Item(R.drawable.dial6),
                new Item(R.drawable.dial7));
    }

    public static List<Needle> getNeedles() {
        return Arrays.asList(new Needle(R.drawable.hor, R.drawable.min, R.drawable.sec));
    }
}
