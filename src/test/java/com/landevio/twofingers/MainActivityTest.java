package com.landevio.twofingers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startScreenShowsMenuAndStoredSoundSetting() {
        RuntimeEnvironment.getApplication().getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE)
                .edit().putBoolean("sound", false).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(View.INVISIBLE, activity.buttonsLayout.getVisibility());
        assertEquals(View.INVISIBLE, activity.scoreText.getVisibility());
        assertEquals(View.VISIBLE, activity.newGameButton.getVisibility());
        assertEquals(View.VISIBLE, activity.leaderboardButton.getVisibility());
        assertFalse(activity.soundCheckBox.isChecked());
    }
}
