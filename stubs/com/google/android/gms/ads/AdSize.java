// Stand-in for the Google Mobile Ads SDK's banner size: an adaptive banner as wide as asked, its height in step.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    /** Width and height in dp. */
    public final int width;
    public final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner of the given dp width with the 320x50 banner's proportions. */
    public static AdSize forWidth(Context context, int width) {
        // Always width*50/320 here (360 gives 56), unlike the SDK's adaptive height, which depends
        // on the device.
        return new AdSize(width, width * 50 / 320);
    }
}
