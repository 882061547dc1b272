/*
 * Stand-in for the games services' sign-in base activity, which no registry serves. Sign-in is
 * not rebuilt: the helper makes no automatic attempts, and a sign-in that the user asks for
 * succeeds at once.
 */
package com.google.b.a.a;

import android.app.Activity;

public abstract class a extends Activity {

    private final Client client = new Client();
    private final Helper helper = new Helper();

    /** The sign-in helper. */
    public Helper e() {
        return helper;
    }

    /** The games client. */
    public Client f() {
        return client;
    }

    /** Called when a sign-in fails. */
    public abstract void d_();

    /** Called when a sign-in succeeds. */
    public abstract void e_();

    public class Helper {

        /** Sets how many automatic sign-in attempts are made; the stand-in makes none. */
        public void b(int maxAutoSignInAttempts) {
        }

        /** A sign-in that the user asked for. */
        public void d() {
            client.signedIn = true;
            e_();
        }
    }

    public static class Client {

        boolean signedIn;

        /** Whether the player is signed in. */
        public boolean c() {
            return signedIn;
        }
    }
}
