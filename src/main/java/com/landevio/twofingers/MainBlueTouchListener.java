/*
 * Handles presses and releases on the middle button of the main game by matching the head of the
 * activity's tile queue against which buttons are held. On a press it reads the first entry of
 * tiles. A CYAN tile is cleared by the middle button alone, BLUE by middle with left held, and TAN
 * by middle with right held; any other head type calls showFailure and hides the score and sound
 * controls. A clear removes index 0 from the parallel lists animators, tileViews and tiles, adds a
 * point and starts a new round once tiles is empty. The pressedIndex field is shared with the
 * left-button listener and records the last clear, so a release can be told apart from a failed
 * press.
 */
package com.landevio.twofingers;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class MainBlueTouchListener implements View.OnTouchListener {

    private final MainActivity activity;

    MainBlueTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // On release, pressedIndex decides the outcome: -1 means no clear is pending, a positive
        // type means this is the first release after a clear, and a negated type means the second.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The button goes back to its idle blue on every release, even after game over.
            activity.middleButton.setBackgroundColor(Color.rgb(102, 153, 204));
            if(activity.gameOver)
                return true;
            // Example: with a BLUE head, pressing and releasing the middle button before touching
            // the left one leaves pressedIndex at -1, so this branch fires.
            if(activity.pressedIndex==-1) {
                activity.showFailure();
                activity.scoreText.setVisibility(View.INVISIBLE);
                activity.soundCheckBox.setVisibility(View.INVISIBLE);
                activity.pressedIndex = -1;
                return true;
            }
            // CYAN needs only this button, so one release clears the record.
            if(activity.pressedIndex==Target.CYAN)
                activity.pressedIndex=-1;
            // The negated checks run before the positive ones, so a value just turned from BLUE
            // into -BLUE is not reset to -1 in the same pass; the other button's release then
            // finds -BLUE and resets it.
            if(activity.pressedIndex==-Target.BLUE)
                activity.pressedIndex=-1;
            if(activity.pressedIndex==Target.BLUE)
                activity.pressedIndex=-Target.BLUE;
            if(activity.pressedIndex==-Target.TAN)
                activity.pressedIndex=-1;
            if(activity.pressedIndex==Target.TAN)
                activity.pressedIndex=-Target.TAN;
        }
        // Releases that get past the checks above fall through to return false.
        if(activity.gameOver)
            return true;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.middleButton.setBackgroundColor(Color.WHITE);
            // Precondition: tiles must hold at least one entry, since get(0) is read here before
            // any size check.
            if(activity.tiles.get(0).type==Target.BLUE || activity.tiles.get(0).type==Target.CYAN
                     || activity.tiles.get(0).type==Target.TAN) {
                // The middle button alone clears a CYAN tile; storing CYAN in pressedIndex lets
                // the matching release be accepted.
                if (activity.tileViews.size() > 0 && activity.tiles.get(0).type==Target.CYAN
                        && !activity.leftButton.isPressed()
                        && !activity.rightButton.isPressed()) {
                    activity.playSolveSound(v);
                    activity.pressedIndex = Target.CYAN;
                    // The three lists run in parallel with the head at index 0, so each is trimmed
                    // once; the animator is cancelled before it is removed so the removed tile
                    // stops moving.
                    activity.animators.get(0).cancel();
                    activity.animators.remove(0);
                    activity.tileViews.get(0).setVisibility(View.INVISIBLE);
                    activity.tileViews.remove(0);
                    activity.tiles.remove(0);
                    activity.score++;
                    activity.scoreText.setText(activity.getResources().getString(R.string.str_score)
                            + " " + activity.score);
                    if(activity.tiles.size()==0)
                        activity.startRound();
                    return true;
                }

                // Left held with this press: only a BLUE head is cleared, but the press is
                // consumed either way, so a CYAN head with left held is neither cleared nor a
                // failure.
                if (activity.leftButton.isPressed()
                        && !activity.rightButton.isPressed()) {
                    if(activity.tileViews.size() > 0 && activity.tiles.get(0).type==Target.BLUE) {
                        activity.playSolveSound(v);
                        activity.pressedIndex = Target.BLUE;
                        activity.animators.get(0).cancel();
                        activity.animators.remove(0);
                        activity.tileViews.get(0).setVisibility(View.INVISIBLE);
                        activity.tileViews.remove(0);
                        activity.tiles.remove(0);
                        activity.score++;
                        activity.scoreText.setText(activity.getResources().getString(R.string.str_score)
                                + " " + activity.score);
                        if(activity.tiles.size()==0)
                            activity.startRound();
                    }
                    return true;
                }

                // Right held: the same pattern applies to a TAN head.
                if (activity.rightButton.isPressed()
                        && !activity.leftButton.isPressed()) {
                    if(activity.tileViews.size() > 0 && activity.tiles.get(0).type==Target.TAN) {
                        activity.playSolveSound(v);
                        activity.pressedIndex = Target.TAN;
                        activity.animators.get(0).cancel();
                        activity.animators.remove(0);
                        activity.tileViews.get(0).setVisibility(View.INVISIBLE);
                        activity.tileViews.remove(0);
                        activity.tiles.remove(0);
                        activity.score++;
                        activity.scoreText.setText(activity.getResources().getString(R.string.str_score)
                                + " " + activity.score);
                        if(activity.tiles.size()==0)
                            activity.startRound();
                    }
                    return true;
                }}

            else {
                // The head type is none of the three this button takes part in, so the press
                // counts as wrong.
                activity.showFailure();
                activity.scoreText.setVisibility(View.INVISIBLE);
                activity.soundCheckBox.setVisibility(View.INVISIBLE);
                return true;
            }

        }
        // Presses that match no branch, such as both side buttons held, return false so the
        // Button's own touch handling runs; that handling sets the pressed state the other
        // listener reads through isPressed.
        return false;
    }
}
