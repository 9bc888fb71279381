// Stand-in for the Unity Ads SDK (ad services are not rebuilt); README.md tells how it acts.
package com.unity3d.ads;

/**
 * Unity Ads also passes a finish state to this call.
 */
public interface IUnityAdsListener {
    void onUnityAdsFinish(String placementId);
}
