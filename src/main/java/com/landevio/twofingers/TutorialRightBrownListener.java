package com.landevio.twofingers;

import android.animation.ValueAnimator;
import android.graphics.Color;

/**
 * Paints the tutorial's right button its #9C9284 idle colour on every animator update, ending the
 * white flash of a demo right-button press.
 */
class TutorialRightBrownListener implements ValueAnimator.AnimatorUpdateListener {


    private final TutorialActivity activity;

    TutorialRightBrownListener(TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.rightButton.setBackgroundColor(Color.parseColor("#9C9284"));
    }
}
