/*
 * Tracks the most recently started activity and, each time the whole app process comes to the
 * foreground, tries to show an app-open ad on it. onCreate creates a notification channel on API
 * 26 and above, registers this object for both activity callbacks and process lifecycle events,
 * and builds the AppOpenAdManager. currentActivity is shared state: onActivityStarted writes it,
 * and both the foreground handler and the ad-load callback read it. The manager holds at most one
 * loaded ad with its load time. showAdIfAvailable shows that ad or starts a load, and a completed
 * load shows the new ad at once.
 */
package com.solvafen.liveclock.smart.watch.Clock_AdManage;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;


import app.ads.AdConfig;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.solvafen.liveclock.smart.watch.R;

import java.util.Date;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;


public class Clock_AppOpenSubApp extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Set only in onActivityStarted, and not reset by the stop or destroy callbacks; it is null
     * until the first activity starts.
     */
    public Activity currentActivity;
    /**
     * Assigned at the end of onCreate; null before that.
     */
    public AppOpenAdManager adManager;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed this early so classes in secondary dex files can be loaded by
        // anything the application touches afterwards.
        MultiDex.install(this);
    }

    @Override
    public final Context getApplicationContext() {
        return super.getApplicationContext();
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Gives the foreground handler and the load callback an activity to show the ad on.
        currentActivity = activity;
    }

    @Override public final void onActivityCreated(Activity activity, Bundle bundle) {}
    @Override public final void onActivityResumed(Activity activity) {}
    @Override public final void onActivityPaused(Activity activity) {}
    @Override public final void onActivityStopped(Activity activity) {}
    @Override public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
    @Override public final void onActivityDestroyed(Activity activity) {}

    @Override
    public final void onCreate() {
        super.onCreate();
        MultiDex.install(this);

        // The app name string serves as the channel's id, its visible name and its description.
        String channelId = getString(R.string.app_name);
        String channelName = getString(R.string.app_name);
        String channelDescription = getString(R.string.app_name);

        // NotificationChannel exists only from API 26. Older versions skip this block, and the
        // channel is recreated with the same id on every launch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            NotificationChannel channel = new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(channelDescription);
            notificationManager.createNotificationChannel(channel);
        }

        // Activity callbacks keep currentActivity up to date, while the process observer drives
        // onMoveToForeground. Both are needed for the ad to find a target.
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        adManager = new AppOpenAdManager();
    }

    /**
     * ProcessLifecycleOwner fires ON_START when the app as a whole returns to the foreground, not
     * for each activity switch. NoOpAdCallback is passed because nothing here waits for the ad to
     * finish.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        adManager.showAdIfAvailable(currentActivity, new NoOpAdCallback());
    }

    /**
     * Caches one AppOpenAd. loadedAd and loadTime together decide whether it may still be shown.
     */
    public final class AppOpenAdManager {
        public AppOpenAd loadedAd = null;
        public long loadTime = 0;

        public final boolean isAdAvailable() {
            if (loadedAd == null) return false;
            // 1000*60*60*4 = 14,400,000 ms, or four hours. An ad loaded at time t counts as
            // available at t+3h but not at t+5h, so the next show request starts a new load.
            return new Date().getTime() - loadTime < (1000 * 60 * 60 * 4);
        }

        public final void loadAd(Context context) {
            // Returns early while a cached ad is still fresh, so a request is made only when there
            // is no ad or the cached one has aged out.
            if (isAdAvailable()) return;

            AppOpenAd.load(context, AdConfig.appOpenAdUnitId, new AdRequest(new AdRequest.Builder()), new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public final void onAdLoaded(AppOpenAd ad) {
                    Log.d("AppOpenAdManager", "Ad Loaded");
                    loadedAd = ad;
                    loadTime = new Date().getTime();
                    // The ad is stored and then shown straight away on currentActivity, so a load
                    // started from showAdIfAvailable appears as soon as it arrives, with no second
                    // show call.
                    ad.show(currentActivity);
                }

                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Failure is only logged. The next attempt comes from a later
                    // showAdIfAvailable or dismiss/fail callback.
                    Log.d("AppOpenAdManager", "Ad Loaded" + loadAdError.getMessage());
                }
            });
        }

        public final void showAdIfAvailable(Activity activity, AdCompletionListener callback) {
            // With no fresh ad, the listener is told right away that it is finished, and a load
            // starts using the given activity as context.
            if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "Ads Not Loaded");
                callback.onFinished();
                loadAd(activity);
                return;
            }

            Log.d("AppOpenAdManager", "Will show ad.");
            // The callback is set before show so that dismissal or a show failure is caught. Both
            // paths clear loadedAd so the used ad is not offered again, notify the listener, and
            // start loading the next ad.
            loadedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public final void onAdDismissedFullScreenContent() {
                    loadedAd = null;
                    callback.onFinished();
                    loadAd(activity);
                }

                @Override
                public final void onAdFailedToShowFullScreenContent(AdError adError) {
                    loadedAd = null;
                    callback.onFinished();
                    loadAd(activity);
                }

                @Override
                public final void onAdShowedFullScreenContent() {
                }
            });
            loadedAd.show(activity);
        }
    }

    /**
     * In showAdIfAvailable, onFinished runs either at once when no ad is available or after the
     * shown ad is dismissed or fails to show.
     */
    public interface AdCompletionListener {
        void onFinished();
    }
}
