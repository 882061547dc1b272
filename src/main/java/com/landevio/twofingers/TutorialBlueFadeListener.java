/*
 * Sets the tutorial's middle button background to the fixed colour #6699CC on every update frame,
 * ignoring the animated value.
 */
package com.landevio.twofingers;

import android.animation.ValueAnimator;
import android.graphics.Color;

class TutorialBlueFadeListener implements ValueAnimator.AnimatorUpdateListener {

	final TutorialActivity outer;

	TutorialBlueFadeListener(TutorialActivity act) {
		outer = act;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		outer.middleButton.setBackgroundColor(Color.parseColor("#6699CC"));
	}

}
