/*
 * Runs when the new game button's fade-in, scheduled by GameOverListener, ends. It attaches a
 * ResetTouchListener and shows the button, so a new game can start only after that reveal.
 */
package com.landevio.twofingers;

import android.view.View;
import android.view.animation.Animation;

class TitleRevealListener implements Animation.AnimationListener {

	final GameOverListener outer;

	TitleRevealListener(final GameOverListener listener) {
		outer = listener;
	}

	public void onAnimationEnd(final Animation anim) {
		// We reveal the new game button!
		outer.outer.newGameButton
				.setOnTouchListener(new ResetTouchListener(outer.outer));
		// The listener is attached before the button is made visible.
		outer.outer.newGameButton.setVisibility(View.VISIBLE);
	}

	public void onAnimationRepeat(final Animation anim) {

	}

	public void onAnimationStart(final Animation anim) {

	}

}
