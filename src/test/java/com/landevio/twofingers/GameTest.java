/*
 * Plays whole games through GameDriver, setting each head tile's type before the press so that a
 * hit or a miss is certain rather than random. Each test starts from a stored best of 3 and a
 * fresh round of 50 tiles. The asserts then follow the score, the tile and view lists, the dead
 * tile's drawable and the game-over screen.
 */
package com.landevio.twofingers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    MainActivity game;

    @Before
    public void startGame() {
        // The value under "key" is the best score that getBestScore reports, and 3 lets later
        // tests end in a tie or a new record.
        GameDriver.prefs().edit().putInt("key", 3).commit();
        game = GameDriver.launch().get();
        GameDriver.tap(game.newGameButton);
    }

    @Test
    public void eachTypeIsClearedByItsButtonsAndTheLastTileStartsTheNextRound() {
        assertEquals(50, game.tiles.size());
        for (int type = 1; type <= 5; type++) {
            GameDriver.hit(game, type);
        }
        // The pairs again, the other button held first.
        game.tiles.get(0).type = 2;
        GameDriver.pair(game.middleButton, game.leftButton);
        game.tiles.get(0).type = 4;
        GameDriver.pair(game.rightButton, game.middleButton);
        assertFalse(game.gameOver);
        assertEquals(7, game.score);
        // Seven hits in all, five singles and two pairs, so 50 - 7 = 43 tiles and their views
        // remain.
        assertEquals(43, game.tiles.size());
        assertEquals(43, game.tileViews.size());
        assertEquals("Score: 7", game.scoreText.getText().toString());

        // Each type-3 hit clears one tile. The fiftieth clears the last one, and the round refills
        // at once, so the loop ends on a full batch rather than an empty list.
        while (game.score < 50) {
            GameDriver.hit(game, 3);
        }
        assertFalse(game.gameOver);
        assertEquals(50, game.tiles.size());
        assertEquals(50, game.animators.size());
        // The cleared batch has left the screen: the layout and the new batch remain.
        assertEquals(51, ((ViewGroup) game.findViewById(android.R.id.content)).getChildCount());
        // The level keeps rising across rounds: the new head is tile 50's.
        assertEquals(3200 - 10 * 50, game.tiles.get(0).duration);
    }

    @Test
    public void wrongButtonShowsTheDeadTileAndStopsTouches() {
        game.tiles.get(0).type = 1;
        GameDriver.tap(game.rightButton);
        assertTrue(game.gameOver);
        assertEquals(R.drawable.adead, shadowOf(game.tileViews.get(0).getDrawable()).getCreatedFromResId());

        // Once the game is over, presses are ignored: nothing is cleared and the score stays 0.
        GameDriver.tap(game.leftButton);
        assertEquals(0, game.score);
        assertEquals(50, game.tiles.size());
    }

    @Test
    public void releaseWithoutAHitIsAMiss() {
        game.tiles.get(0).type = 2;
        // Type 2 needs the left and middle buttons held together, so the middle one pressed and
        // released alone counts as a miss.
        GameDriver.tap(game.middleButton);
        assertTrue(game.gameOver);
        assertEquals(R.drawable.bdead, shadowOf(game.tileViews.get(0).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void fallenTileEndsTheGameAndATieKeepsTheRecord() {
        for (int i = 0; i < 3; i++) {
            GameDriver.hit(game, 5);
        }
        // The cleared tiles' falls were cancelled: none of them ended the game.
        assertFalse(game.gameOver);
        assertEquals(View.INVISIBLE, game.gameOverText.getVisibility());

        GameDriver.fall();
        assertTrue(game.gameOver);
        assertEquals(View.VISIBLE, game.gameOverText.getVisibility());
        // The pattern lets one or more spaces pad the score.
        assertTrue(game.gameOverText.getText().toString().matches("Score: +3, best: 3"));
        assertEquals(View.GONE, game.buttonsLayout.getVisibility());
        // Equalling the stored best of 3 leaves it unchanged.
        assertEquals(3, game.getBestScore());
    }

    @Test
    public void higherScoreBecomesTheBest() {
        for (int i = 0; i < 4; i++) {
            GameDriver.hit(game, 1);
        }
        GameDriver.fall();
        assertEquals("New record: 4, previous best: 3", game.gameOverText.getText().toString());
        assertEquals(4, game.getBestScore());
    }
}
