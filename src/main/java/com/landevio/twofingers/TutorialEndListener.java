/*
 * Closes the tutorial activity by calling finish when the animation it is attached to ends; the
 * start and repeat callbacks do nothing.
 */
package com.landevio.twofingers;

import android.view.animation.Animation;

class TutorialEndListener implements Animation.AnimationListener {

	final TutorialActivity outer;

	TutorialEndListener(TutorialActivity act) {
		outer = act;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		outer.finish();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
