package com.landevio.twofingers;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

class RateAppTouchListener implements View.OnTouchListener {

	final MainActivity outer;

	RateAppTouchListener(final MainActivity envir) {
		outer = envir;
	}

	public boolean onTouch(final View v, final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			outer.markRated();
			outer.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=" + outer.appPackage)));
			outer.rateText.setVisibility(View.GONE);
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}

}
