/*
 * Paints the tutorial's left button its orange idle colour on every animator update, ignoring the
 * animated value, to end the white flash of a demo press.
 */
package com.landevio.twofingers;

import android.animation.ValueAnimator;
import android.graphics.Color;

class TutorialLeftOrangeListener implements ValueAnimator.AnimatorUpdateListener {


    private final TutorialActivity activity;

    TutorialLeftOrangeListener(TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.leftButton.setBackgroundColor(Color.parseColor("#FF9900"));
    }
}
