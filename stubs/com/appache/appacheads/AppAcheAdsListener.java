// Stand-in for the AppAche ads SDK (ad services are not rebuilt); README.md tells how it acts.
package com.appache.appacheads;

public interface AppAcheAdsListener {
    void onAdLoaded();

    void onFailed();

    void onAdClosed();
}
