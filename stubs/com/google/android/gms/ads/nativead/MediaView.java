// Stand-in for the Google Mobile Ads SDK's native media view: a plain ImageView showing the ad's media.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MediaView extends ImageView {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * In this stub it takes a Drawable, while the real method takes a MediaContent.
     */
    public void setMediaContent(Drawable media) {
        setImageDrawable(media);
    }
}
