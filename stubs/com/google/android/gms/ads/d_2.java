/*
 * Stand-in for the builder of the ad library's ad request, which no registry serves.
 */
package com.google.android.gms.ads;

public final class d_2 {

    /** Builds the request. */
    public b_2 a() {
        return new b_2();
    }
}
