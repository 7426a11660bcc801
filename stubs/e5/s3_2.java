// Stand-in for the Google Mobile Ads SDK's internal wrapper of video options inside the native ad options.
package e5;

import com.google.android.gms.ads.VideoOptions;

public class s3_2 {
    public final VideoOptions a;

    public s3_2(VideoOptions videoOptions) {
        this.a = videoOptions;
    }
}
