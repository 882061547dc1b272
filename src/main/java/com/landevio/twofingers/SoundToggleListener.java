/*
 * Forwards each checked-state change of the compound button to setSoundEnabled, passing the new
 * value unchanged.
 */
package com.landevio.twofingers;

import android.widget.CompoundButton;

class SoundToggleListener implements CompoundButton.OnCheckedChangeListener {

	final MainActivity outer;

	SoundToggleListener(final MainActivity in) {
		outer = in;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		outer.setSoundEnabled(isChecked);
	}

}
