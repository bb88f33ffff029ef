/*
 * Stand-in for the banner ad view (outside ad code): an empty view that a layout can hold. There
 * is no ad server here, so loadAd loads nothing and nothing shows.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
