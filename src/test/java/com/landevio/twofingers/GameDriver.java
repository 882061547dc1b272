package com.landevio.twofingers;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Drives MainActivity as a player would. The Choreographer is paused, so the tiles fall only as
 * the clock is moved on, and the looper runs what each touch posts.
 */
final class GameDriver {

    private GameDriver() {
    }

    static ActivityController<MainActivity> launch() {
        ShadowChoreographer.setPaused(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The first layout pass, which sizes the playfield, waits for a frame.
        frame();
        return controller;
    }

    /** The preferences the game stores its settings and best score in. */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
    }

    /** Moves the clock on until the falls have run to their end. */
    static void fall() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    /** Runs the next frame, and with it what waits for the frame's traversal. */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
    }

    static void down(View view) {
        send(view, MotionEvent.ACTION_DOWN);
    }

    static void up(View view) {
        send(view, MotionEvent.ACTION_UP);
    }

    static void tap(View view) {
        down(view);
        up(view);
    }

    /** Makes the head tile of the given type and clears it with its button or pair. */
    static void hit(MainActivity game, int type) {
        game.tiles.get(0).type = type;
        switch (type) {
        case 1:
            tap(game.leftButton);
            break;
        case 2:
            pair(game.leftButton, game.middleButton);
            break;
        case 3:
            tap(game.middleButton);
            break;
        case 4:
            pair(game.middleButton, game.rightButton);
            break;
        default:
            tap(game.rightButton);
        }
    }

    /** Holds first, presses second, then lets go of both in that order. */
    static void pair(View first, View second) {
        down(first);
        down(second);
        up(first);
        up(second);
    }

    private static void send(View view, int action) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, 1, 1, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        // A release's unpress is posted behind the traversal that the press scheduled.
        frame();
    }
}
