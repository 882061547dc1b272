package com.landevio.twofingers;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

class ShareTouchListener implements View.OnTouchListener {

	final MainActivity outer;

	ShareTouchListener(final MainActivity envir) {
		outer = envir;
	}

	public boolean onTouch(final View v, final MotionEvent event) {
		// On press, offers the best score and the store link to any app that takes text. The
		// touch is not consumed.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_TEXT, outer.appName + ": "
					+ outer.getBestScore() + " market://details?id="
					+ outer.appPackage);
			outer.startActivity(Intent.createChooser(shareIntent, outer.appName));
		}
		return false;
	}

}
