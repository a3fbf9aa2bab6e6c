// Stands in for the ad SDK's remote ad service: k returns the response info.
package X1;

import android.os.RemoteException;

public interface K_2 {
    x0_2 k() throws RemoteException;
}
