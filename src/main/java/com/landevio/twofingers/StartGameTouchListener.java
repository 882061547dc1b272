/*
 * On finger lift, sets pendingLeaderboard before calling showLeaderboard, so the flag is already
 * true while that call runs; returns false.
 */
package com.landevio.twofingers;

import android.view.MotionEvent;
import android.view.View;

class StartGameTouchListener implements View.OnTouchListener {

	final MainActivity outer;

	StartGameTouchListener(final MainActivity envir) {
		outer = envir;
	}

	public boolean onTouch(final View v, final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			outer.pendingLeaderboard = true;
			outer.showLeaderboard();
		}
		return false;
	}

}
