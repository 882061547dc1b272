/*
 * On every update frame, sets the tutorial's left button white. On the first frame only, it
 * cancels fallingAnimators entry 3 and hides fallingImages entry 3, using finished as a once-only
 * guard.
 */
package com.landevio.twofingers;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;

class TutorialWhiteStep3Listener implements ValueAnimator.AnimatorUpdateListener {

	final TutorialActivity outer;

	TutorialWhiteStep3Listener(TutorialActivity act) {
		outer = act;
		finished = false;
	}

	boolean finished;

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		outer.leftButton.setBackgroundColor(Color.parseColor("#FFFFFF"));

		// Both lists need at least four entries here.
		if (!finished) {

			outer.fallingAnimators.get(3).cancel();
			outer.fallingImages.get(3).setVisibility(View.GONE);
			finished = true;
		}

	}

}
