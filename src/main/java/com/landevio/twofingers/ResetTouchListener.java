/*
 * On finger lift, stops the game-over reveal animations and hides the tutorial text, share button,
 * rate text and sound checkbox. It then calls resetGame. TitleRevealListener attaches it to the
 * new game button.
 */
package com.landevio.twofingers;

import android.view.MotionEvent;
import android.view.View;

class ResetTouchListener implements View.OnTouchListener {

	final MainActivity outer;

	ResetTouchListener(final MainActivity envir) {
		outer = envir;
	}

	public boolean onTouch(final View v, final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			outer.gameOverText.clearAnimation();
			outer.leaderboardButton.clearAnimation();
			outer.newGameButton.clearAnimation();
			outer.tutorialText.setVisibility(View.GONE);
			outer.shareButton.setVisibility(View.GONE);
			outer.tutorialText.clearAnimation();
			outer.rateText.setVisibility(View.GONE);
			outer.soundCheckBox.setVisibility(View.INVISIBLE);
			// resetGame runs last, after the overlays from the game-over screen have been cleared
			// or hidden.
			outer.resetGame();
		}
		return false;
	}

}
