/*
 * Stand-in for the ad library's banner, which no registry serves. Ads are not rebuilt: the view
 * takes a request and loads nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad for the request; the stand-in loads nothing. */
    public void a(b_2 request) {
    }
}
