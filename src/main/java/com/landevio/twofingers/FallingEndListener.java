package com.landevio.twofingers;

import android.animation.Animator;

/**
 * Sounds the end of a tutorial image's fall: the solve sound when the demo's press canceled it,
 * the loose sound when it fell to its end.
 */
class FallingEndListener implements Animator.AnimatorListener {

	final TutorialActivity outer;

	FallingEndListener(TutorialActivity act) {
		outer = act;
		canceled = false;
	}

	/**
	 * Animator.cancel() calls onAnimationCancel and then onAnimationEnd.
	 */
	boolean canceled;

	@Override
	public void onAnimationCancel(Animator animation) {
		canceled = true;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (canceled) {
			outer.soundPool.play(outer.solveSoundId, 0.5f, 0.5f, 1, 0, 1f);
		} else {
			outer.soundPool.play(outer.looseSoundId, 0.2f, 0.2f, 1, 0, 1f);
		}
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

}
