/*
 * Runs when the how-to-play fade-in started by GameOverListener ends. It gives tutorialText a
 * TutorialTouchListener, so the text opens the tutorial only after its reveal finishes.
 */
package com.landevio.twofingers;

import android.view.animation.Animation;

class ButtonRevealListener implements Animation.AnimationListener {

	final GameOverListener outer;

	ButtonRevealListener(final GameOverListener listener) {
		outer = listener;
	}

	/**
	 * outer.outer is the MainActivity held by the GameOverListener that created this listener.
	 */
	public void onAnimationEnd(final Animation anim) {
		// We reveal the help!
		outer.outer.tutorialText
				.setOnTouchListener(new TutorialTouchListener(outer.outer));
	}

	public void onAnimationRepeat(final Animation anim) {

	}

	public void onAnimationStart(final Animation anim) {

	}

}
