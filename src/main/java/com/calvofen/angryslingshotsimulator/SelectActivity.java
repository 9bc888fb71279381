/*
 * Lets the player pick one of two slingshots before opening CameraActivity, and decides when an ad
 * is shown on the way. Each tap or back press adds one to the counter kept in MainActivity; an ad
 * is shown only when that counter is above 1, and closing any ad resets it to 0. AdMob and AppAche
 * ads share the back button: the AppacheAdsShown flag is set when an AppAche ad closes and cleared
 * when an AdMob interstitial closes from the back button, so the next back press prefers the other
 * provider. A locked second slingshot opens an overlay that offers a video instead.
 */
package com.calvofen.angryslingshotsimulator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.appache.appacheads.AdsDialog;
import com.appache.appacheads.AppAcheAdsListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.UnityAds;

public class SelectActivity extends AppCompatActivity {

    /**
     * Created and loaded anew in every onResume, so an interstitial that was already shown is
     * replaced when the screen comes back to the front.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Loaded once in onCreate and shown only from onBackPressed.
     */
    AdsDialog dial = new AdsDialog();
    RelativeLayout RelativeLayoutAds;
    ImageButton ImageButtonSlingshot2;
    /**
     * Tells the interstitial's close handler whether the ad was opened by the back button or by a
     * slingshot button.
     */
    boolean GoBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Remove notification bar (status bar)
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);

        //Create Adview
        AdView AdView1 = (AdView) findViewById(R.id.AdCustomView);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView1.loadAd(adRequest);

        //Select Ads Relative Layout
        RelativeLayoutAds = (RelativeLayout) findViewById(R.id.RelativeLayout_ads);
        //Make sure touch events in RelativeLayoutAds doesn't come through
        RelativeLayoutAds.setOnTouchListener(new View.OnTouchListener() {
            // Returning true consumes every touch on the overlay, so the buttons underneath can't
            // be pressed while it is visible.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        //Slingshot,Slingshot2, Ads Yes,Ads No amimations
        ImageButton ImageButtonSlingshot1 = (ImageButton) findViewById(R.id.imageButton_slingshot_1);
        // All four buttons run the same scaling animation.
        ImageButtonSlingshot1.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scaling));
        ImageButtonSlingshot2 = (ImageButton) findViewById(R.id.imageButton_slingshot_2);
        ImageButtonSlingshot2.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scaling));
        ImageButton ImageButtonAdsYes = (ImageButton) findViewById(R.id.imageButton_ads_yes);
        ImageButtonAdsYes.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scaling));
        ImageButton ImageButtonAdsNo = (ImageButton) findViewById(R.id.imageButton_ads_no);
        ImageButtonAdsNo.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scaling));

        /** AppAche Ads **/
        //Listner
        dial.setListener(new AppAcheAdsListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onFailed() {
            }

            // Closing the AppAche ad always ends this screen and resets the counter. It also marks
            // AppAche as the last provider shown, so the next back press tries AdMob first.
            @Override
            public void onAdClosed() {
                MainActivity.InterstitialCounter = 0;
                MainActivity.AppacheAdsShown = true;
                finish();
            }
        });
        //Load Ad
        //Appache Key
        String AppacheKey = "YOUR_APPACHE_ADS_KEY";
        // onBackPressed checks isLoaded() before showing this dialog. If it is not loaded, the
        // back press moves on to the interstitial or to finish().
        dial.LoadAd(AppacheKey, getApplicationContext());
    }

    /**
     * Runs on first start and each time the screen returns to the front. It resets the
     * interstitial, hides the overlay and refreshes the second slingshot's image.
     */
    @Override
    protected void onResume() {
        super.onResume();

        //Interstitial Ad
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd = new InterstitialAd(SelectActivity.this);
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {

            public void onAdLoaded() {
            }

            // The same listener serves ads shown from the slingshot buttons and from the back
            // button. When GoBack is false, the camera opens after the ad. When it is true, the
            // screen closes and AppAche becomes the preferred next provider.
            @Override
            public void onAdClosed() {
                MainActivity.InterstitialCounter = 0;
                if (GoBack != true) {
                    Intent CameraActivity1 = new Intent(SelectActivity.this, CameraActivity.class);
                    startActivity(CameraActivity1);

                } else {
                    MainActivity.AppacheAdsShown = false;
                    finish();
                }
            }
        });

        //Select ads box will be hiden everytime onresume is called
        RelativeLayoutAds.setVisibility(View.GONE);

        //Show the unlock slignshot2 if it is unlocked
        if (MainActivity.Slingshot2Unlocked == true) {
            // When the slingshot is locked, the layout's default image is kept; only the unlocked
            // image is set here.
            ImageButtonSlingshot2.setImageResource(R.drawable.btn_slingshot_2);
        }
    }

    /**
     * Example: right after an ad closes, the counter is 0. The first back press makes it 1, which
     * is not above 1, so the screen just closes. With the counter at 2 and AppacheAdsShown false,
     * a loaded AppAche dialog wins over a loaded interstitial.
     */
    @Override
    public void onBackPressed() {
        MainActivity.InterstitialCounter = MainActivity.InterstitialCounter + 1;
        if (MainActivity.AppacheAdsShown != true) {
            if ((dial.isLoaded() == true) && (MainActivity.InterstitialCounter > 1)) {
                dial.show(getSupportFragmentManager(), "tag");
            } else if ((mInterstitialAd.isLoaded() == true)&&(MainActivity.InterstitialCounter > 1)) {
                // GoBack must be set before show(), so that onAdClosed closes the screen rather
                // than opening the camera.
                GoBack=true;
                mInterstitialAd.show();
            } else {
                finish();
            }
        } else {
            // This branch checks the providers in the reverse order of the one above, so the
            // provider not shown last gets the first chance.
            if ((mInterstitialAd.isLoaded() == true)&&(MainActivity.InterstitialCounter > 1)) {
                GoBack=true;
                mInterstitialAd.show();
            } else if ((dial.isLoaded() == true)&&(MainActivity.InterstitialCounter > 1)) {
                dial.show(getSupportFragmentManager(), "tag");
            } else {
                finish();
            }
        }
    }

    /**
     * The selection is stored before any ad. That way the choice is already set when
     * CameraActivity opens, whether directly or from the interstitial's close handler.
     */
    public void Slingshot1(View view) {
        MainActivity.InterstitialCounter = MainActivity.InterstitialCounter + 1;
        MainActivity.SP.play(MainActivity.ClickSoundID, 1, 1, 0, 0, 1);
        MainActivity.Slingshot1Selected = true;
        if ((mInterstitialAd.isLoaded() == true)&&(MainActivity.InterstitialCounter > 1)) {
            mInterstitialAd.show();
        } else {
            Intent CameraActivity1 = new Intent(SelectActivity.this, CameraActivity.class);
            startActivity(CameraActivity1);
        }
    }

    /**
     * When unlocked, this follows the same path as Slingshot1 with Slingshot1Selected false. When
     * locked, there is no ad and no navigation; only the overlay is shown.
     */
    public void Slingshot2(View view) {
        //Increase Interstitialcounter
        MainActivity.InterstitialCounter = MainActivity.InterstitialCounter + 1;
        //Play the click sound
        MainActivity.SP.play(MainActivity.ClickSoundID, 1, 1, 0, 0, 1);
        //Check if Slingshot 2 is unlocked
        if (MainActivity.Slingshot2Unlocked == true) {
            MainActivity.Slingshot1Selected = false;

            if ((mInterstitialAd.isLoaded() == true)&&(MainActivity.InterstitialCounter > 1)) {
                mInterstitialAd.show();
            } else {
                Intent CameraActivity1 = new Intent(SelectActivity.this, CameraActivity.class);
                startActivity(CameraActivity1);
            }
        } else {
            // The overlay swallows touches until AdsNo hides it or onResume runs.
            RelativeLayoutAds.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dismisses the overlay; the tap still counts toward the ad counter.
     */
    public void AdsNo(View view) {
        //Increase Interstitialcounter
        MainActivity.InterstitialCounter = MainActivity.InterstitialCounter + 1;
        //Play the click sound
        MainActivity.SP.play(MainActivity.ClickSoundID, 1, 1, 0, 0, 1);
        RelativeLayoutAds.setVisibility(View.GONE);
    }

    /**
     * The single & evaluates both UnityAds calls even when the first one returns false.
     */
    public void AdsYes(View view) {
        //Increase Interstitialcounter
        MainActivity.InterstitialCounter = MainActivity.InterstitialCounter + 1;
        //Play the click sound
        MainActivity.SP.play(MainActivity.ClickSoundID, 1, 1, 0, 0, 1);
        //If video is ready it will be shown, if not it will show the video ads error
        if (UnityAds.isInitialized() & UnityAds.isReady()) {
            UnityAds.show(this);
        } else {
            //Show the video not loaded error
            Toast.makeText(this, getString(R.string.video_ads_error), Toast.LENGTH_SHORT).show();
        }
    }
}
