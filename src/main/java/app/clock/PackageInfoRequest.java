package app.clock;

import com.solvafen.liveclock.smart.watch.Clock_SplashScreenActivity;

import java.util.HashMap;
import java.util.Map;

public final class PackageInfoRequest extends c3.j_2 {
    public final Clock_SplashScreenActivity activity;

    /**
     * Both listeners are handed to the parent constructor.
     */
    public PackageInfoRequest(Clock_SplashScreenActivity splashActivity, SplashResponseListener responseListener, SplashErrorListener errorListener) {
        super(responseListener, errorListener);
        this.activity = splashActivity;
    }

    @Override
    public final Map<String, String> i() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("app_package", this.activity.getPackageName());
        return hashMap;
    }
}
