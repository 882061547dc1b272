package com.landevio.twofingers;

import android.view.MotionEvent;
import android.view.View;

/** Sends touches to a view as a finger would. */
final class Touches {

    private Touches() {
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

    private static void send(View view, int action) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, 1, 1, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
