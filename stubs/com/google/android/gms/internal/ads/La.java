// Stands in for the ad SDK's remote mediation listener: b closed, r opened.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface La {
    void b() throws RemoteException;

    void r() throws RemoteException;
}
