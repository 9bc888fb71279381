/*
 * Shows an AdMob interstitial at launch, then opens MainActivity. Whichever comes first, the ad
 * finishing its load or a 5-second timer, claims the shared Started flag, and the other path then
 * does nothing. Closing the ad, or the timer firing, starts MainActivity and finishes the splash.
 */
package com.calvofen.angryslingshotsimulator;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashActivity extends AppCompatActivity {

    InterstitialAd mInterstitialAd;
    /**
     * Ensures that only one of the ad or the timer moves on to the next screen.
     */
    boolean Started;
    Handler DelayedStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        //Interstitial Ad//
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd = new InterstitialAd(SplashActivity.this);
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // An ad that loads after the timer has fired is never shown.
                if (Started != true) {
                    Started = true;
                    mInterstitialAd.show();
                }
            }

            // Only reached for an ad that was shown. In that case the timer had already found
            // Started true, so MainActivity is started once.
            public void onAdClosed() {
                Intent MainActivity1 = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(MainActivity1);
                finish();
            }
        });

        //Go on to the main screen after 5 seconds if no ad was shown
        DelayedStart = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (Started != true) {
                    Started = true;
                    Intent MainActivity1 = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(MainActivity1);
                    finish();
                }
            }
        };
        // The 5000 ms count from onCreate and run while the ad loads.
        DelayedStart.postDelayed(r, 5000);

    }

    @Override
    protected void onDestroy() {
        // Setting Started and clearing pending callbacks stops a late ad load or the timer from
        // starting MainActivity after this activity is destroyed.
        Started = true;
        DelayedStart.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
