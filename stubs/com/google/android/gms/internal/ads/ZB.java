// Stands in for the ad SDK's string helper: r joins two strings.
package com.google.android.gms.internal.ads;

public final class ZB {
    public static String r(String first, String second) {
        return first + second;
    }
}
