/*
 * Ends the game when the watched animator finishes without having been canceled. It flashes the
 * playfield white, marks the game over, shows the dead tile and the score text, saves and submits
 * a new best, stops every animator and fades out the tiles. It then schedules a timed reveal of
 * the title, leaderboard, new game and tutorial controls. TitleRevealListener and
 * ButtonRevealListener, created here, reattach the touch listeners this method removes once their
 * reveals end.
 */
package com.landevio.twofingers;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

class GameOverListener implements Animator.AnimatorListener {

	final MainActivity outer;

	GameOverListener(final MainActivity envir) {
		outer = envir;
		canceled = false;
	}

	/**
	 * Set by onAnimationCancel and never cleared, so after one cancel this listener ignores every
	 * later end.
	 */
	boolean canceled;
	
	public void onAnimationCancel(final Animator anim) {
		canceled = true;
	}

	public void onAnimationEnd(final Animator anim) {
		// A canceled animator still reports onAnimationEnd after onAnimationCancel; returning here
		// keeps a canceled run from ending the game.
		if (canceled) {
			return;
		}
		// The white flash and size swap run only while gameOver is false. gameOver is set to
		// true below, so any later end skips them.
		if (!outer.gameOver) {
			outer.playLooseSound(outer.playfieldLayout);
			// The overlay is sized to the playfield and added over the content, then fades from
			// half to no opacity over 300 ms; it is marked INVISIBLE so it stays hidden once the
			// fade ends.
			FrameLayout newLayout = new FrameLayout(outer);
			newLayout.setLayoutParams(new ViewGroup.LayoutParams(
					outer.playfieldLayout.getWidth(),
					outer.playfieldLayout.getHeight()));
			newLayout.setBackgroundColor(Color.WHITE);
			outer.addContentView(newLayout, newLayout.getLayoutParams());
			AlphaAnimation fadeOut = new AlphaAnimation(0.5f, 0.0f);
			fadeOut.setDuration(300);
			newLayout.startAnimation(fadeOut);
			newLayout.setVisibility(View.INVISIBLE);

			// Swap the width and height of the first tile view
			final int width = outer.tileViews.get(0).getLayoutParams().width;
			final int height = outer.tileViews.get(0).getLayoutParams().height;
			outer.tileViews.get(0).getLayoutParams().width = height;
			outer.tileViews.get(0).getLayoutParams().height = width;
		}

		// The end of the game!
		outer.gameOver = true;
		outer.adView.setVisibility(View.VISIBLE);
		outer.tutorialText.setVisibility(View.VISIBLE);

		outer.shareButton.setVisibility(View.VISIBLE);

		// Picks the dead image for the head tile; Target types run 1 to 5, so every type Target's
		// constructor can produce has a case.
		switch (outer.tiles.get(0).type) {
		case Target.RED:
			outer.tileViews.get(0).setImageResource(R.drawable.adead);
			break;
		case Target.BLUE:
			outer.tileViews.get(0).setImageResource(R.drawable.bdead);
			break;
		case Target.CYAN:
			outer.tileViews.get(0).setImageResource(R.drawable.cdead);
			break;
		case Target.TAN:
			outer.tileViews.get(0).setImageResource(R.drawable.ddead);
			break;
		case Target.TRIPLE:
			outer.tileViews.get(0).setImageResource(R.drawable.edead);
			break;
		}
		// The old best is read before saveScore so it can still be shown; for example, a score of
		// 42 over a best of 30 saves 42 and shows both numbers.
		final int oldBestScore = outer.getBestScore();
		if (outer.score > oldBestScore) {
			// New record!
			outer.saveScore(outer.score);
			outer.gameOverText
					.setText(outer.getResources().getString(R.string.str_new_record)
							+ " "
							+ outer.score
							+ outer.getResources().getString(R.string.str_old_record)
							+ " " + oldBestScore);
			// Submits only when outer.f().c() returns true, and getBestScore is read again after
			// the save.
			if (outer.f().c()) {
				outer.submitScore(outer.getBestScore());
			}
		} else {
			outer.gameOverText
					.setText(outer.getResources().getString(R.string.str_score)
							+ " "
							+ " "
							+ outer.score
							+ outer.getResources().getString(R.string.str_record)
							+ " " + oldBestScore);
		}
		for (Animator animator : outer.animators) {
			animator.cancel();
		}
		AlphaAnimation fadeOut = new AlphaAnimation(0.5f, 0.0f);
		fadeOut.setDuration(300);
		// The head view leaves tileViews as deadTileView. A single AlphaAnimation instance is shared
		// by every fading view.
		outer.deadTileView = outer.tileViews.remove(0);
		for (ImageView view : outer.tileViews) {
			view.startAnimation(fadeOut);
			view.setVisibility(View.INVISIBLE);
		}
		outer.deadTileView.startAnimation(fadeOut);
		outer.deadTileView.setVisibility(View.INVISIBLE);
		outer.buttonsLayout.startAnimation(fadeOut);
		outer.buttonsLayout.setVisibility(View.INVISIBLE);
		outer.gameOverText.setVisibility(View.VISIBLE);

		// Take away the listeners
		outer.newGameButton.setOnTouchListener(null);
		outer.tutorialText.setOnTouchListener(null);
		outer.leaderboardButton.setVisibility(View.VISIBLE);
		outer.gameOverText.setVisibility(View.VISIBLE);
		outer.scoreText.setVisibility(View.GONE);
		outer.soundCheckBox.setVisibility(View.VISIBLE);
		// Reset current time
		outer.elapsedTime = 0;
		outer.buttonsLayout.setVisibility(View.GONE);

		// Title sequence
		AlphaAnimation titleReveal = new AlphaAnimation(0.0f, 1.0f);
		AlphaAnimation leaderboardReveal = new AlphaAnimation(0.0f, 1.0f);
		AlphaAnimation newGameReveal = new AlphaAnimation(0.0f, 1.0f);
		AlphaAnimation howToPlayReveal = new AlphaAnimation(0.0f, 0.8f);
		titleReveal.setDuration(0);
		leaderboardReveal.setDuration(2500);
		newGameReveal.setDuration(1500);
		howToPlayReveal.setDuration(500);
		titleReveal.setStartOffset(0);
		leaderboardReveal.setStartOffset(300);
		newGameReveal.setStartOffset(3000);
		howToPlayReveal.setStartOffset(6000);
		newGameReveal.setAnimationListener(new TitleRevealListener(this));
		// Moves the new game button by a fifth of its width (integer division, so 200 px gives 40)
		// from 4500 to 4800 ms and back from 4800 to 5100 ms.
		ObjectAnimator shiftLeft = ObjectAnimator.ofFloat(outer.newGameButton,
				"translationX", 0, outer.newGameButton.getWidth() / 5);
		shiftLeft.setInterpolator(new LinearInterpolator());
		ObjectAnimator shiftRight = ObjectAnimator.ofFloat(outer.newGameButton,
				"translationX", outer.newGameButton.getWidth() / 5, 0);
		shiftRight.setInterpolator(new LinearInterpolator());
		howToPlayReveal.setAnimationListener(new ButtonRevealListener(this));
		shiftLeft.setStartDelay(4500);
		shiftLeft.setDuration(2 * 150);
		shiftRight.setStartDelay(4800);
		shiftRight.setDuration(2 * 150);
		shiftLeft.start();
		shiftRight.start();
		outer.gameOverText.startAnimation(titleReveal);
		outer.leaderboardButton.startAnimation(leaderboardReveal);
		outer.newGameButton.startAnimation(newGameReveal);
		outer.tutorialText.startAnimation(howToPlayReveal);
		// The rate text fades in over 2 s only when countLaunch(false) returns true.
		if (outer.countLaunch(false)) {
			// We make the rate app text appear
			AlphaAnimation appearRate = new AlphaAnimation(0.0f, 1.0f);
			appearRate.setDuration(2000);
			outer.rateText.startAnimation(appearRate);
			outer.rateText.setVisibility(View.VISIBLE);
		}
	}

	public void onAnimationRepeat(final Animator anim) {
	}

	public void onAnimationStart(final Animator anim) {
	}

}
