/*
 * Sets the tutorial's middle button background to #FFFFFF on every update frame of its animator,
 * ignoring the animated value.
 */
package com.landevio.twofingers;

import android.animation.ValueAnimator;
import android.graphics.Color;

class TutorialWhiteListener implements ValueAnimator.AnimatorUpdateListener {

	final TutorialActivity outer;

	TutorialWhiteListener(TutorialActivity act) {
		outer = act;
		finished = false;
	}

	boolean finished;
	
	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		outer.middleButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
		
	}

}
