package app.update;

import android.os.IInterface;
import android.os.RemoteException;

/** A bound client's callback for the service's status. */
public interface ServiceCallback extends IInterface {
    /** status is the ordinal of the new ServiceStatus. */
    void onStatusChanged(int status) throws RemoteException;

    void onReset() throws RemoteException;
}
