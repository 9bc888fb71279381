// Stand-in for the Unity Ads SDK (ad services are not rebuilt); README.md tells how it acts.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;

public class UnityAds {
    public static boolean noFill;
    private static IUnityAdsListener listener;
    private static boolean ready;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
        UnityAds.listener = listener;
        ready = false;
        new Handler().post(() -> ready = !noFill);
    }

    public static boolean isInitialized() {
        return listener != null;
    }

    public static boolean isReady() {
        return ready;
    }

    /**
     * Finishes at once without a video or readiness check, unlike Unity Ads.
     */
    public static void show(Activity activity) {
        ready = false;
        listener.onUnityAdsFinish("video");
    }
}
