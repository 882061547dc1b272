/*
 * Sets the tutorial's right button to #9C9284, which is rgb(156, 146, 132), the colour
 * GameTouchListener restores on each lift.
 */
package com.landevio.twofingers;

import android.animation.ValueAnimator;
import android.graphics.Color;

class TutorialTanListener implements ValueAnimator.AnimatorUpdateListener {

	final TutorialActivity outer;

	TutorialTanListener(TutorialActivity act) {
		outer = act;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		outer.rightButton.setBackgroundColor(Color.parseColor("#9C9284"));
	}

}
