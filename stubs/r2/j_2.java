// Stands in for Play's ApiException: the status's code and message.
package r2;

import com.google.android.gms.common.api.Status;

public final class j_2 extends Exception {
    public final Status status;

    public j_2(Status status) {
        // A null message shows as "null" here, where Play's ApiException puts an empty string.
        super(status.code + ": " + status.message);
        this.status = status;
    }
}
