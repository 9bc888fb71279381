/*
 * Home screen that prepares the shared click sound and the rewarded video, and whose Play button
 * opens SelectActivity. Its public static fields hold state shared with other screens and with
 * tests, and it outlives any single activity instance.
 */
package com.calvofen.angryslingshotsimulator;

import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class MainActivity extends AppCompatActivity {

    public static int InterstitialCounter;
    public static boolean AppacheAdsShown;
    public static boolean Slingshot1Selected;
    public static boolean Slingshot2Unlocked;
    public static SoundPool SP;
    public static int ClickSoundID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Remove notification bar (status bar)
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Load the click sound
        SP = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        ClickSoundID = SP.load(this, R.raw.click, 1);

        //Unity Ads: a finished video unlocks slingshot 2
        UnityAds.initialize(this, "YOUR_UNITY_ADS_GAME_ID", new IUnityAdsListener() {
            @Override
            public void onUnityAdsFinish(String placementId) {
                // Only set here and never cleared in this class, so the unlock lasts as long as
                // the process.
                Slingshot2Unlocked = true;
            }
        });
    }

    public void Play(View view) {
        // Left and right volume 1, priority 0, no loop, normal playback rate.
        SP.play(ClickSoundID, 1, 1, 0, 0, 1);
        Intent SelectActivity1 = new Intent(MainActivity.this, SelectActivity.class);
        startActivity(SelectActivity1);
    }
}
