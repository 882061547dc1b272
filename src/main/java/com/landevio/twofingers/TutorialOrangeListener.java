/*
 * Sets the tutorial's left button background to #FF9900 on every update frame of its animator,
 * ignoring the animated value.
 */
package com.landevio.twofingers;

import android.animation.ValueAnimator;
import android.graphics.Color;

class TutorialOrangeListener implements ValueAnimator.AnimatorUpdateListener {

	final TutorialActivity outer;

	TutorialOrangeListener(TutorialActivity act) {
		outer = act;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		outer.leftButton.setBackgroundColor(Color.parseColor("#FF9900"));
	}

}
