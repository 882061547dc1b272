package com.landevio.twofingers;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Touch handler for the right button. Only head tiles of type TAN or TRIPLE can be hit from here;
 * any other head type ends the game.
 */
class GameTouchListener implements View.OnTouchListener {

	final MainActivity outer;

	GameTouchListener(final MainActivity envir) {
		outer = envir;
	}

	public boolean onTouch(final View v, final MotionEvent event) {
		// The button colour is restored on every lift, before the gameOver check, so it also
		// resets after the game is over.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			outer.rightButton.setBackgroundColor(Color.rgb(156, 146, 132));
			if (outer.gameOver) {
				return true;
			} else {
				// A pressedIndex of -1 means no hit since the last lift, so lifting counts as a
				// failure.
				if (outer.pressedIndex == -1) {
					// Lifted without a matching press
					outer.showFailure();
					outer.scoreText.setVisibility(View.INVISIBLE);
					outer.soundCheckBox.setVisibility(View.INVISIBLE);
					outer.pressedIndex = -1;
					return true;
				}
				// Lift handling for a hit: TRIPLE clears at once. TAN clears over two lifts, TAN
				// -> -TAN -> -1, because the -TAN check runs before TAN is turned into -TAN.
				if (outer.pressedIndex == Target.TRIPLE) {
					outer.pressedIndex = -1;
				}
				if (outer.pressedIndex == -Target.TAN) {
					outer.pressedIndex = -1;
				}
				if (outer.pressedIndex == Target.TAN) {
					outer.pressedIndex = -Target.TAN;
				}
			}
		}
		if (outer.gameOver) {
			return true;
		}
		// Moves, and lifts not handled above, return false and are not consumed.
		if (event.getAction() != MotionEvent.ACTION_DOWN) {
			return false;
		}
		outer.rightButton.setBackgroundColor(Color.WHITE);
		// Is it the right button?
		if (outer.tiles.get(0).type != Target.TAN
				&& outer.tiles.get(0).type != Target.TRIPLE) {
			outer.showFailure();
			outer.scoreText.setVisibility(View.INVISIBLE);
			outer.soundCheckBox.setVisibility(View.INVISIBLE);
			return true;
		}
		// Is the left button is not pressed?
		if (outer.tileViews.size() > 0
				&& outer.tiles.get(0).type == Target.TRIPLE
				&& !outer.leftButton.isPressed()
				&& !outer.middleButton.isPressed()) {
			outer.playSolveSound(v);
			outer.pressedIndex = Target.TRIPLE;
			// We cancel the animator
			outer.animators.get(0).cancel();
			// animators, tileViews and tiles stay index-aligned, so the head entry is removed from
			// all three together.
			outer.animators.remove(0);
			outer.tileViews.get(0).setVisibility(ImageView.INVISIBLE);
			outer.tileViews.remove(0);
			outer.tiles.remove(0);
			outer.score++;
			outer.scoreText.setText(outer.getResources().getString(
					R.string.str_score)
					+ " " + outer.score);
			// Clearing the last tile starts the next round straight away.
			if (outer.tiles.size() == 0) {
				outer.startRound();
			}
			return true;
		}
		// Right, it's the right button, and middle pressed?
		if (outer.middleButton.isPressed() && !outer.leftButton.isPressed()) {
			// Yes, and does the first square have the right color?
			if (outer.tileViews.size() > 0
					&& outer.tiles.get(0).type == Target.TAN) {
				// Cool, it's a match
				outer.playSolveSound(v);
				outer.pressedIndex = Target.TAN;
				// We cancel the animator
				outer.animators.get(0).cancel();
				outer.animators.remove(0);
				outer.tileViews.get(0).setVisibility(ImageView.INVISIBLE);
				outer.tileViews.remove(0);
				outer.tiles.remove(0);
				outer.score++;
				outer.scoreText.setText(outer.getResources().getString(
						R.string.str_score)
						+ " " + outer.score);
				if (outer.tiles.size() == 0) {
					outer.startRound();
				}
			}
			// The touch is consumed even when the head is not TAN, but nothing is scored.
			return true;
		}
		// We are not hitting the button really
		return false;
	}

}
