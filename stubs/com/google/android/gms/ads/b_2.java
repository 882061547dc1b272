/*
 * Stand-in for the ad library's ad request, which no registry serves. It carries nothing.
 */
package com.google.android.gms.ads;

public final class b_2 {

    b_2() {
    }
}
