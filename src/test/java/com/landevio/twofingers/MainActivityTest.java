/*
 * Checks MainActivity's menu, settings, sharing, rating and leaderboard paths, and what happens
 * when the activity is left mid-game. Preferences are written before launch to set the stored
 * best, the sound setting and the launch count. The outcome is read back from view visibility,
 * started Intents, played sounds and the stored values.
 */
package com.landevio.twofingers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startScreenShowsMenuAndStoredSoundSetting() {
        // Builds without GameDriver's paused frames, since only the first screen's state is
        // checked and nothing falls.
        GameDriver.prefs().edit().putBoolean("sound", false).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(View.INVISIBLE, activity.buttonsLayout.getVisibility());
        assertEquals(View.INVISIBLE, activity.scoreText.getVisibility());
        assertEquals(View.VISIBLE, activity.newGameButton.getVisibility());
        assertEquals(View.VISIBLE, activity.leaderboardButton.getVisibility());
        assertFalse(activity.soundCheckBox.isChecked());
    }

    @Test
    public void newGameStartsAGameAndLeaderboardOpensTheBoard() {
        GameDriver.prefs().edit().putInt("key", 90).commit();
        MainActivity activity = GameDriver.launch().get();
        ShadowActivity shadow = shadowOf(activity);

        // Not signed in: the tap signs in, and the sign-in opens the board once.
        GameDriver.tap(activity.leaderboardButton);
        // The board's Intent carries the best it keeps, so 90 shows that the stored best was
        // submitted on sign-in. The null that follows proves the board opened once.
        assertLeaderboard(shadow.getNextStartedActivity(), 90);
        assertNull(shadow.getNextStartedActivity());

        GameDriver.tap(activity.newGameButton);
        assertEquals(50, activity.tiles.size());
        assertEquals(0, activity.score);
        assertEquals(View.VISIBLE, activity.buttonsLayout.getVisibility());
        assertNull(shadow.getNextStartedActivity());

        // The head tile falls to the bottom, and the game is over.
        GameDriver.fall();
        assertTrue(activity.gameOver);
        // Now signed in, the tap opens the board without a sign-in step, and the best it shows is
        // still 90.
        GameDriver.tap(activity.leaderboardButton);
        assertLeaderboard(shadow.getNextStartedActivity(), 90);
        assertTrue(activity.gameOver);
    }

    @Test
    public void soundSettingIsStoredAndSilencesHits() throws Exception {
        MainActivity game = GameDriver.launch().get();
        ShadowSoundPool sounds = shadowOf(game.soundPool);
        // One click turns the sound off and stores false at once.
        game.soundCheckBox.performClick();
        assertFalse(GameDriver.prefs().getBoolean("sound", true));

        GameDriver.tap(game.newGameButton);
        GameDriver.hit(game, 3);
        // Without waiting for the sound tasks, the check could run before a queued play and pass
        // for the wrong reason.
        finishSoundTasks();
        assertFalse(sounds.wasResourcePlayed(R.raw.solve));

        game.soundCheckBox.performClick();
        assertTrue(GameDriver.prefs().getBoolean("sound", false));
        GameDriver.hit(game, 3);
        finishSoundTasks();
        assertTrue(sounds.wasResourcePlayed(R.raw.solve));
    }

    @Test
    public void ratePromptOpensTheStoreOnceAndStaysAway() {
        // A stored count of 5 makes the prompt show on this launch.
        GameDriver.prefs().edit().putLong("launch_count", 5).commit();
        MainActivity activity = GameDriver.launch().get();
        assertEquals(View.VISIBLE, activity.rateText.getVisibility());

        GameDriver.down(activity.rateText);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.landevio.twofingers", store.getDataString());
        assertTrue(GameDriver.prefs().getBoolean("rated", false));
        assertEquals(View.GONE, activity.rateText.getVisibility());

        // A new launch with the rated flag stored keeps the prompt hidden.
        assertEquals(View.INVISIBLE, GameDriver.launch().get().rateText.getVisibility());
    }

    @Test
    public void shareOffersTheBestScoreAndTheStoreLink() {
        GameDriver.prefs().edit().putInt("key", 12).commit();
        MainActivity activity = GameDriver.launch().get();
        GameDriver.down(activity.shareButton);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The text is passed as the failure message, so a mismatch shows what was shared.
        assertTrue(text, text.contains("12") && text.contains("market://details?id=com.landevio.twofingers"));
    }

    @Test
    public void leavingMidGameCancelsTheFallsAndKeepsAHigherScore() {
        GameDriver.prefs().edit().putInt("key", 1).commit();
        ActivityController<MainActivity> controller = GameDriver.launch();
        MainActivity game = controller.get();
        GameDriver.tap(game.newGameButton);
        GameDriver.hit(game, 1);
        GameDriver.hit(game, 5);

        // Pausing and stopping cancel the falls, so running the clock on ends no game. The
        // game-over screen is still shown, and the score of 2 from two hits beats the stored 1 and
        // is saved.
        controller.pause().stop();
        GameDriver.fall();
        assertFalse(game.gameOver);
        assertEquals(View.VISIBLE, game.gameOverText.getVisibility());
        assertEquals(View.VISIBLE, game.newGameButton.getVisibility());
        assertEquals(View.INVISIBLE, game.buttonsLayout.getVisibility());
        assertEquals("New record: 2, previous best: 1", game.gameOverText.getText().toString());
        assertEquals(2, GameDriver.prefs().getInt("key", 0));
    }

    @Test
    public void countLaunchCountsFalseCallsUpToFiveUnlessRated() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A true call neither counts nor prompts while the count is 0.
        assertFalse(activity.countLaunch(true));
        assertEquals(0, GameDriver.prefs().getLong("launch_count", 0));
        for (int i = 1; i <= 5; i++) {
            assertFalse(activity.countLaunch(false));
        }
        assertEquals(5, GameDriver.prefs().getLong("launch_count", 0));
        // Past 5 the count stops rising, and from then on both kinds of call return true until the
        // app is marked rated.
        assertTrue(activity.countLaunch(false));
        assertTrue(activity.countLaunch(true));
        assertEquals(5, GameDriver.prefs().getLong("launch_count", 0));

        activity.markRated();
        assertFalse(activity.countLaunch(false));
    }

    /** Sounds play through AsyncTask's serial executor: this waits for those queued before. */
    private static void finishSoundTasks() throws Exception {
        // The serial executor runs tasks in order, so this empty task finishes only after every
        // sound task queued before it. get gives up with a TimeoutException after 10 s.
        FutureTask<Void> done = new FutureTask<Void>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(done);
        done.get(10, TimeUnit.SECONDS);
    }

    private static void assertLeaderboard(Intent intent, long best) {
        assertEquals("com.google.android.gms.games.SHOW_LEADERBOARD", intent.getAction());
        // The -1 default makes a board with no kept best fail the check.
        assertEquals(best, intent.getLongExtra("best_score", -1));
    }
}
