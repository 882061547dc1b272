/*
 * On every update frame, sets the tutorial's middle button white. On the first frame only, it
 * cancels fallingAnimators entry 2 and hides fallingImages entry 2, using finished as a once-only
 * guard.
 */
package com.landevio.twofingers;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;

class TutorialWhiteStep2Listener implements ValueAnimator.AnimatorUpdateListener {

	final TutorialActivity outer;

	TutorialWhiteStep2Listener(TutorialActivity act) {
		outer = act;
		finished = false;
	}

	boolean finished;

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		outer.middleButton.setBackgroundColor(Color.parseColor("#FFFFFF"));

		// Both lists need at least three entries here.
		if (!finished) {

			outer.fallingAnimators.get(2).cancel();
			outer.fallingImages.get(2).setVisibility(View.GONE);
			finished = true;
		}

	}

}
