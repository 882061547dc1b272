/*
 * Handles the left button of the main game with the same scheme as the middle-button listener: a
 * RED head tile is cleared by the left button alone, a BLUE head by left while middle is held and
 * right is not, and any other head type calls showFailure. It shares pressedIndex with that
 * listener, so a BLUE clear recorded by whichever button went down second is wound back to -1 only
 * after both buttons are released.
 */
package com.landevio.twofingers;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class MainOrangeTouchListener implements View.OnTouchListener {

    private final MainActivity activity;

    MainOrangeTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The button goes back to its idle orange on every release.
            activity.leftButton.setBackgroundColor(Color.rgb(255, 153, 0));
            if(activity.gameOver)
                return true;
            // No clear is recorded, so the release counts as a failure; unlike the middle-button
            // listener, this path leaves soundCheckBox visible.
            if(activity.pressedIndex==-1) {
                activity.showFailure();
                activity.scoreText.setVisibility(View.INVISIBLE);
                activity.pressedIndex = -1;
                return true;
            }
            // RED needs one button, so one release resets; for BLUE the -BLUE check comes before
            // the BLUE check, so the first release only negates the value and the second resets
            // it.
            if(activity.pressedIndex==Target.RED)
                activity.pressedIndex=-1;
            if(activity.pressedIndex==-Target.BLUE)
                activity.pressedIndex=-1;
            if(activity.pressedIndex==Target.BLUE)
                activity.pressedIndex=-Target.BLUE;
        }
        if(activity.gameOver)
            return true;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.leftButton.setBackgroundColor(Color.WHITE);
            // tiles must not be empty here, because get(0) is read before the size check.
            if(activity.tiles.get(0).type==Target.RED || activity.tiles.get(0).type==Target.BLUE) {
                if (activity.tileViews.size() > 0 && activity.tiles.get(0).type==Target.RED
                        && !activity.middleButton.isPressed()
                        && !activity.rightButton.isPressed()) {
                    activity.playSolveSound(v);
                    activity.pressedIndex = Target.RED;
                    // The head entry leaves all three parallel lists together, and its animator is
                    // cancelled first.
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

                // Example: a middle press on a BLUE head returns false in its listener, then this
                // left press clears the tile and sets BLUE; releasing left gives -BLUE and
                // releasing middle gives -1.
                if (activity.middleButton.isPressed()
                        && !activity.rightButton.isPressed()
                        && activity.tileViews.size() > 0 && activity.tiles.get(0).type==Target.BLUE) {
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
                    return true;
                }
            }

            else {
                activity.showFailure();
                activity.scoreText.setVisibility(View.INVISIBLE);
                activity.soundCheckBox.setVisibility(View.INVISIBLE);
                return true;
            }
        }
        // Presses that match no branch, such as a BLUE head without middle held, return false and
        // do not count as failures.
        return false;
    }
}
