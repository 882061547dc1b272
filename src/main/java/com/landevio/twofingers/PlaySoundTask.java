/*
 * Plays the loose sound from soundPool on an AsyncTask worker thread. doInBackground calls
 * playSound, and onPostExecute passes its null result to the empty onSoundPlayed.
 */
package com.landevio.twofingers;

import android.os.AsyncTask;

class PlaySoundTask extends AsyncTask<String, Void, String> {

	final MainActivity outer;

	PlaySoundTask(final MainActivity envir) {
		outer = envir;
	}

	protected String playSound(final String... strings) {
		// Left and right volume 0.2, priority 1, loop 0 so it plays once, normal rate.
		outer.soundPool.play(outer.looseSoundId, 0.2f, 0.2f, 1, 0, 1f);
		return null;
	}

	protected void onSoundPlayed(final String string) {

	}

	@Override
	protected String doInBackground(final String... strings) {
		return playSound(strings);
	}

	@Override
	protected void onPostExecute(final String result) {
		onSoundPlayed(result);
	}

}
