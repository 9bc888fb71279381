// Stand-in for the AdMob SDK (ad services are not rebuilt); README.md tells how it acts.
package com.google.android.gms.ads;

public class AdRequest {
    public static boolean noFill;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
