/*
 * On a press of the continue text, hides the messages, starts the falling tiles and schedules five
 * finger steps 3000 ms apart, all timed from this moment.
 */
package com.landevio.twofingers;

import android.view.MotionEvent;
import android.view.View;

class TutorialStartTouchListener implements View.OnTouchListener {

    private final TutorialActivity activity;

    TutorialStartTouchListener(TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if(event.getAction()==MotionEvent.ACTION_DOWN) {
            activity.fadeOutMessages();
            activity.startFallingSequence();
            activity.animateMiddleFingerPress(0);
            activity.animateLeftFingerPress(3000);
            activity.animateRightFingerPress(6000);
            activity.animateLeftAndMiddleFingers(9000);
            activity.animateMiddleAndRightFingers(12000);
        }
        // Returns false, so the touch is not consumed here.
        return false;
    }
}
