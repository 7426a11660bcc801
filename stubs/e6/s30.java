// Stand-in for the Google Mobile Ads SDK's internal logger: h logs an error with its cause.
package e6;

import android.util.Log;

public class s30 {
    public static void h(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}
