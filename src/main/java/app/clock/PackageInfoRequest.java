/*
 * Volley POST to AdConfig.configUrl that sends the app's package name as the form field
 * "app_package". A string answer goes to SplashResponseListener, which saves it in preferences,
 * and an error goes to SplashErrorListener; both then run AdInitRunnable.
 */
package app.clock;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.solvafen.liveclock.smart.watch.Clock_SplashScreenActivity;

import java.util.HashMap;
import java.util.Map;

import app.ads.AdConfig;

public final class PackageInfoRequest extends StringRequest {
    public final Clock_SplashScreenActivity activity;

    public PackageInfoRequest(Clock_SplashScreenActivity splashActivity, SplashResponseListener responseListener, SplashErrorListener errorListener) {
        super(Request.Method.POST, AdConfig.configUrl, responseListener, errorListener);
        this.activity = splashActivity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("app_package", this.activity.getPackageName());
        return hashMap;
    }
}
