package com.landevio.twofingers;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;

/**
 * Paints the tutorial's middle button white on each update; on the first update only, it cancels
 * tile 1's fall and hides that tile, the BLUE one.
 */
class TutorialMiddleWhiteListener implements ValueAnimator.AnimatorUpdateListener {


    private final TutorialActivity activity;
    /**
     * Keeps the removal to one time, since updates arrive many times per animation.
     */
    boolean done=false;

    TutorialMiddleWhiteListener(TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.middleButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
        if(!done) {
            activity.fallingAnimators.get(1).cancel();
            activity.fallingImages.get(1).setVisibility(View.GONE);
            done=true;
        }
    }
}
