package com.landevio.twofingers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startScreenShowsMenuAndStoredSoundSetting() {
        prefs().edit().putBoolean("sound", false).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(View.INVISIBLE, activity.buttonsLayout.getVisibility());
        assertEquals(View.INVISIBLE, activity.scoreText.getVisibility());
        assertEquals(View.VISIBLE, activity.newGameButton.getVisibility());
        assertEquals(View.VISIBLE, activity.leaderboardButton.getVisibility());
        assertFalse(activity.soundCheckBox.isChecked());
    }

    @Test
    public void newGameStartsAGameAndLeaderboardOpensTheBoard() {
        // The stand-in's boards live as long as the test run: this best stays above the others.
        prefs().edit().putInt("key", 90).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        // Not signed in: the tap signs in, and the sign-in opens the board once.
        Touches.tap(activity.leaderboardButton);
        assertLeaderboard(shadow.getNextStartedActivity(), 90);
        assertNull(shadow.getNextStartedActivity());

        Touches.tap(activity.newGameButton);
        assertEquals(50, activity.tiles.size());
        assertEquals(0, activity.score);
        assertEquals(View.VISIBLE, activity.buttonsLayout.getVisibility());
        assertNull(shadow.getNextStartedActivity());

        // The head tile falls to the bottom, and the game is over.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.animating);
        Touches.tap(activity.leaderboardButton);
        assertLeaderboard(shadow.getNextStartedActivity(), 90);
        assertTrue(activity.animating);
    }

    private static void assertLeaderboard(Intent intent, long best) {
        assertEquals("com.google.android.gms.games.SHOW_LEADERBOARD", intent.getAction());
        assertEquals(best, intent.getLongExtra("best_score", -1));
    }

    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
    }
}
