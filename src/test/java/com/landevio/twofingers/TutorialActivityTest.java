/*
 * Follows the how-to-play path from the menu into TutorialActivity and runs its scripted demo on
 * the main looper's clock. It checks that the demo's press clears every falling image with the
 * solve sound, that none of them reaches its end, and that the activity then finishes on its own.
 */
package com.landevio.twofingers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

    @Test
    public void howToPlayOpensADemoThatClearsEveryTileAndFinishes() {
        MainActivity game = GameDriver.launch().get();
        GameDriver.down(game.tutorialText);
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), intent.getComponent().getClassName());

        // The activity is built from the started Intent, as the system would start it.
        TutorialActivity demo = Robolectric.buildActivity(TutorialActivity.class, intent).setup().get();
        GameDriver.frame();
        GameDriver.down(demo.continueText);
        assertEquals(View.GONE, demo.continueText.getVisibility());
        // The presses land 5, 8, 11, 14 and 17 s after the tap, on columns 2, 3, 0, 1 and 4.
        ShadowSoundPool sounds = shadowOf(demo.soundPool);
        assertEquals(5, demo.fallingImages.size());
        // Each pass checks its image as visible 2 s before its press and gone 1 s after it, by
        // which time the canceled fall has played solve rather than loose. clearPlayed resets the
        // record for the next column.
        idleFor(3);
        for (int column : new int[] {2, 3, 0, 1, 4}) {
            assertEquals(View.VISIBLE, demo.fallingImages.get(column).getVisibility());
            idleFor(3);
            assertEquals(View.GONE, demo.fallingImages.get(column).getVisibility());
            assertTrue(sounds.wasResourcePlayed(R.raw.solve));
            assertFalse(sounds.wasResourcePlayed(R.raw.loose));
            sounds.clearPlayed();
        }
        assertFalse(demo.isFinishing());

        // The button row's last fade (20 s from its first frame) is a view animation: it runs once
        // frames are drawn again.
        ShadowChoreographer.setPaused(false);
        idleFor(25);
        assertTrue(demo.isFinishing());
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
