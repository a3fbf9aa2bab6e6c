// Stands in for Play's review flow result receiver: a result completes the flow's task.
package s3;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import M2.h_2;

public final class c_2 extends ResultReceiver {
    private final h_2 flowSource;

    public c_2(Handler handler, h_2 flowSource) {
        super(handler);
        this.flowSource = flowSource;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        flowSource.a.g(null);
    }
}
