// Stand-in for the Google Mobile Ads SDK's ad request: the extras a banner, interstitial or app-open load asks with.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public final Bundle extras;

    /**
     * A public constructor here, while the SDK builds requests with Builder.build().
     */
    public AdRequest(Builder builder) {
        this.extras = new Bundle(builder.extras);
    }

    public static class Builder {
        final Bundle extras = new Bundle();

        public Builder addExtras(Bundle extras) {
            this.extras.putAll(extras);
            return this;
        }
    }
}
