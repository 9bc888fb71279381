// Stand-in for the AdMob SDK (ad services are not rebuilt); README.md tells how it acts.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // Only paints a colour in this stub; AdMob shows a real banner.
        post(() -> setBackgroundColor(AdRequest.noFill ? Color.TRANSPARENT : Color.LTGRAY));
    }
}
