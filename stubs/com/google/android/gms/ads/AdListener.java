// Stand-in for the AdMob SDK (ad services are not rebuilt); README.md tells how it acts.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
