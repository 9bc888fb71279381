/*
 * Robolectric tests that walk the app from its launch intent through the splash, main, select and
 * camera screens, checking which activity starts next, when ads appear and which static state
 * changes. Ads come from stub SDK classes whose static noFill flags decide whether an ad loads.
 * Posted work, such as stub ad loads and delayed navigation, runs only when idle advances the main
 * looper's clock. The helpers chain the screens: launch, then closeAd or a five-second wait, then
 * next builds each following activity.
 */
package com.calvofen.angryslingshotsimulator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.*;
import android.widget.ImageView;

import com.appache.appacheads.AdsDialog;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.UnityAds;

import java.time.Duration;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Before
    public void reset() {
        // Static fields outlive activities, so each test must start from cleared counters and from
        // ads that load.
        MainActivity.InterstitialCounter = 0;
        MainActivity.AppacheAdsShown = MainActivity.Slingshot2Unlocked = false;
        AdRequest.noFill = AdsDialog.noFill = UnityAds.noFill = false;
    }

    static void idle(long millis) {
        // Runs every main-looper task due within the given time; idle(0) runs only tasks already
        // due, such as the stub ads' posted loads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void closeAd() {
        // Dismissing the newest dialog fires the stub ad's close listener, and idle(0) then runs
        // what the app posts in response.
        ShadowDialog.getLatestDialog().dismiss();
        idle(0);
    }

    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // Removes the oldest recorded start from the queue, so a later assertNull proves no second
        // start happened.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Builds the target from the exact intent the app sent and takes it through create, start
        // and resume.
        return Robolectric.buildActivity(type, intent).setup();
    }

    static SplashActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        idle(0);
        return splash;
    }

    static ActivityController<SelectActivity> select() {
        SplashActivity splash = launch();
        // With no AdMob fill there is no splash ad to close, so the helper waits the five seconds
        // after which the splash moves on by itself.
        if (AdRequest.noFill) {
            idle(5000);
        } else {
            closeAd();
        }
        MainActivity main = next(splash, MainActivity.class).get();
        click(main, R.id.button_play);
        ActivityController<SelectActivity> select = next(main, SelectActivity.class);
        // Lets the select screen's posted ad loads run before a test clicks anything.
        idle(0);
        return select;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static int image(Activity activity, int id) {
        // Robolectric's shadow records the resource a drawable was made from, so tests compare
        // against R.drawable ids.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void launchShowsTheAdThenOpensMain() {
        SplashActivity splash = launch();
        assertNull(shadowOf(splash).getNextStartedActivity());
        closeAd();
        next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        // Once the ad has led to MainActivity, the five-second fallback must not start it a second
        // time.
        idle(5000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void launchWithoutAdOpensMainAfterFiveSeconds() {
        AdRequest.noFill = true;
        SplashActivity splash = launch();
        // 4900 ms leaves the clock just short of the delay; the extra 100 ms reaches exactly 5000.
        idle(4900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(100);
        next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        // A splash destroyed right after setup must not start anything when its five seconds pass.
        splash = Robolectric.buildActivity(SplashActivity.class).setup().destroy().get();
        idle(5000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void mainButtonClicksAndOpensSelectWithItsBanner() {
        SelectActivity select = select().get();
        assertTrue(shadowOf(MainActivity.SP).wasResourcePlayed(R.raw.click));
        // The stub AdView turns LTGRAY only when a banner load fills, so this shows the select
        // screen requested a banner.
        assertEquals(Color.LTGRAY, ((ColorDrawable) select.findViewById(R.id.AdCustomView).getBackground()).getColor());
    }

    @Test
    public void slingshot1OpensCameraAtOnceThenAfterAnAd() {
        SelectActivity select = select().get();
        click(select, R.id.imageButton_slingshot_1);
        next(select, CameraActivity.class);
        // The first pick opens the camera at once; the second waits until the interstitial shown
        // here is closed.
        click(select, R.id.imageButton_slingshot_1);
        assertNull(shadowOf(select).getNextStartedActivity());
        closeAd();
        next(select, CameraActivity.class);
    }

    @Test
    public void cameraPreviewsUnderSlingshot1AndReleases() {
        SelectActivity select = select().get();
        click(select, R.id.imageButton_slingshot_1);
        CameraActivity camera = next(select, CameraActivity.class).get();
        assertEquals(R.drawable.slingshot_1, image(camera, R.id.imageView_slingshot));
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) camera.findViewById(R.id.surfaceView_camera)).getFakeSurfaceHolder();
        // The test invokes each registered callback itself to simulate the surface appearing and,
        // later, going away.
        holder.getCallbacks().forEach(c -> c.surfaceCreated(holder));
        assertTrue(shadowOf(camera.Camera1).isPreviewing());
        assertSame(holder, shadowOf(camera.Camera1).getPreviewDisplay());
        holder.getCallbacks().forEach(c -> c.surfaceDestroyed(holder));
        assertTrue(shadowOf(camera.Camera1).isReleased());
    }

    @Test
    public void lockedSlingshot2PromptsNoHidesAndYesWithoutVideoFails() {
        // With this flag set, the stub Unity Ads never becomes ready, so choosing yes cannot play
        // a video.
        UnityAds.noFill = true;
        SelectActivity select = select().get();
        View prompt = select.findViewById(R.id.RelativeLayout_ads);
        click(select, R.id.imageButton_slingshot_2);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        // A true result shows the open prompt consumes touches on itself.
        assertTrue(prompt.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        click(select, R.id.imageButton_ads_no);
        assertEquals(View.GONE, prompt.getVisibility());
        click(select, R.id.imageButton_slingshot_2);
        click(select, R.id.imageButton_ads_yes);
        assertEquals(select.getString(R.string.video_ads_error), ShadowToast.getTextOfLatestToast());
        assertFalse(MainActivity.Slingshot2Unlocked);
        assertNull(shadowOf(select).getNextStartedActivity());
    }

    @Test
    public void videoUnlocksSlingshot2ForTheCamera() {
        ActivityController<SelectActivity> controller = select();
        SelectActivity select = controller.get();
        click(select, R.id.imageButton_slingshot_2);
        click(select, R.id.imageButton_ads_yes);
        // The stub's show calls the finish listener at once, so the unlock is already set, and
        // after pause and resume the screen must reflect it.
        controller.pause().resume();
        assertEquals(View.GONE, select.findViewById(R.id.RelativeLayout_ads).getVisibility());
        assertEquals(R.drawable.btn_slingshot_2, image(select, R.id.imageButton_slingshot_2));
        click(select, R.id.imageButton_slingshot_2);
        closeAd();
        CameraActivity camera = next(select, CameraActivity.class).get();
        assertEquals(R.drawable.btn_slingshot_2, image(camera, R.id.imageView_slingshot));
    }

    @Test
    public void backClosesAtOnceOrAfterAlternatingAds() {
        SelectActivity select = select().get();
        select.onBackPressed();
        assertTrue(select.isFinishing());
        // AppacheAdsShown is not reset between passes, so it must read true after the first
        // back-press ad and false after the second.
        for (boolean appAcheShown : new boolean[] {true, false}) {
            select = select().get();
            MainActivity.InterstitialCounter = 1;
            select.onBackPressed();
            idle(0);
            assertFalse(select.isFinishing());
            closeAd();
            assertTrue(select.isFinishing());
            assertEquals(appAcheShown, MainActivity.AppacheAdsShown);
        }
        // With both interstitial sources unfilled, back must close at once even though the counter
        // calls for an ad.
        AdRequest.noFill = AdsDialog.noFill = true;
        select = select().get();
        MainActivity.InterstitialCounter = 1;
        select.onBackPressed();
        assertTrue(select.isFinishing());
    }
}
