package com.landevio.twofingers;

import android.animation.ValueAnimator;
import android.graphics.Color;

/**
 * Paints the tutorial's left button white on every update of its animator, for the left half of
 * the combined left-and-middle demo press.
 */
class TutorialLeftWhiteListener implements ValueAnimator.AnimatorUpdateListener {


    private final TutorialActivity activity;
    boolean done=false;

    TutorialLeftWhiteListener(TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.leftButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
    }
}
