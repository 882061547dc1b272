/*
 * On a finger press, starts TutorialActivity from the main activity through an explicit Intent. It
 * returns false so the event is not consumed, and ButtonRevealListener attaches it to
 * tutorialText.
 */
package com.landevio.twofingers;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

class TutorialTouchListener implements View.OnTouchListener {

	final MainActivity outer;

	TutorialTouchListener(final MainActivity envir) {
		outer = envir;
	}

	public boolean onTouch(final View v, final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			Intent tutorialIntent = new Intent(outer, TutorialActivity.class);
			outer.startActivity(tutorialIntent);
		}
		return false;
	}

}
