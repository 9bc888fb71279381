/*
 * Shows a full-screen live camera preview under the slingshot picture chosen in MainActivity.
 * onCreate registers this activity as the SurfaceView holder's callback. surfaceCreated then opens
 * the camera into Camera1 and previews into that holder, and surfaceDestroyed stops and releases
 * it, so these two callbacks must come in that order.
 */
package com.calvofen.angryslingshotsimulator;

import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.ImageView;

import java.io.IOException;

public class CameraActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    /**
     * Null until surfaceCreated runs; surfaceDestroyed dereferences it without a check.
     */
    Camera Camera1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Remove notification bar (status bar)
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        //Show the selected slingshot
        ImageView ImageViewSlingshot = (ImageView) findViewById(R.id.imageView_slingshot);
        // Any other value, including the default false, shows the slingshot 2 image.
        if (MainActivity.Slingshot1Selected == true) {
            ImageViewSlingshot.setImageResource(R.drawable.slingshot_1);
        } else {
            ImageViewSlingshot.setImageResource(R.drawable.btn_slingshot_2);
        }

        //The camera preview starts when its surface is there
        SurfaceView SurfaceViewCamera = (SurfaceView) findViewById(R.id.surfaceView_camera);
        SurfaceViewCamera.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Camera1 = Camera.open();
        try {
            // If attaching the holder fails, the error is only printed and startPreview below
            // still runs.
            Camera1.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Camera1.startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Camera1.stopPreview();
        Camera1.release();
    }
}
