/*
 * Plays the solve sound from soundPool on an AsyncTask worker thread. doInBackground delegates to
 * playSound, and onPostExecute hands its null result to the empty onSoundPlayed.
 */
package com.landevio.twofingers;

import android.os.AsyncTask;

class PlayAlternateSoundTask extends AsyncTask<String, Void, String> {

	final MainActivity outer;

	PlayAlternateSoundTask(final MainActivity envir) {
		outer = envir;
	}

	protected String playSound(final String... strings) {
		// Left and right volume 0.5, priority 1, loop 0 so it plays once, rate 1 for normal speed.
		outer.soundPool.play(outer.solveSoundId, 0.5f, 0.5f, 1, 0, 1f);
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
