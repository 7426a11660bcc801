// Stand-in for the Google Mobile Ads SDK's loaded native ad: plain assets (headline, body, call to action,
// icon, price, stars, store, advertiser, media).
package e6;


import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.nativead.NativeAd;

public class hx extends NativeAd {
    final String headline;
    final String body;
    final String callToAction;
    /** The icon. */
    public final Icon c;
    final String price;
    final Double starRating;
    final String store;
    final String advertiser;
    final Drawable media;

    public hx(String headline, String body, String callToAction, Icon icon, String price, Double starRating,
              String store, String advertiser, Drawable media) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.c = icon;
        this.price = price;
        this.starRating = starRating;
        this.store = store;
        this.advertiser = advertiser;
        this.media = media;
    }

    /** Advertiser. */
    public String b() {
        return advertiser;
    }

    /** Body. */
    public String c() {
        return body;
    }

    /** Call to action. */
    public String d() {
        return callToAction;
    }

    /** Headline. */
    public String e() {
        return headline;
    }

    /** Media content. */
    public Drawable h() {
        return media;
    }

    /** Star rating. */
    public Double j() {
        return starRating;
    }

    /** Price. */
    public String l() {
        return price;
    }

    /** Store. */
    public String m() {
        return store;
    }

    public static class Icon {
        public final Drawable b;

        public Icon(Drawable drawable) {
            this.b = drawable;
        }
    }
}
