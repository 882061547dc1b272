/*
 * On every update frame, sets the tutorial's right button white. On the first frame only, it
 * cancels fallingAnimators entry 0 and hides fallingImages entry 0, using finished as a once-only
 * guard.
 */
package com.landevio.twofingers;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;

class TutorialWhiteStep0Listener implements ValueAnimator.AnimatorUpdateListener {

	final TutorialActivity outer;

	TutorialWhiteStep0Listener(TutorialActivity act) {
		outer = act;
		finished = false;
	}

	boolean finished;

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		outer.rightButton.setBackgroundColor(Color.parseColor("#FFFFFF"));

		// Both lists need an entry at index 0 here.
		if (!finished) {

			outer.fallingAnimators.get(0).cancel();
			outer.fallingImages.get(0).setVisibility(View.GONE);
			finished = true;
		}

	}

}
