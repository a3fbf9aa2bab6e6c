// Stands in for Play services' Status.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    public final int code;
    public final String message;

    /**
     * The resolution and connection result are dropped, though Play's Status keeps both.
     */
    public Status(int code, String message, PendingIntent resolution, Object connectionResult) {
        this.code = code;
        this.message = message;
    }
}
