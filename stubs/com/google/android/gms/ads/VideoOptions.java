// Stand-in for the Google Mobile Ads SDK's video options (and its Builder): whether video starts muted.
package com.google.android.gms.ads;

public class VideoOptions {
    public final boolean startMuted;

    public VideoOptions(Builder builder) {
        this.startMuted = builder.startMuted;
    }

    public static class Builder {
        /**
         * Set directly here, while the SDK's builder uses setStartMuted.
         */
        public boolean startMuted;
    }
}
