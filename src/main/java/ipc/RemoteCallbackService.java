package ipc;

import android.os.IInterface;
import android.os.RemoteException;

/** Interface defined for ipc transport */
public interface RemoteCallbackService extends IInterface {

    /**
     * Both calls may cross a process boundary and can fail with RemoteException.
     */
    d3.a_2 dispatchCall(d3.a_2 connector, String name, int flags, d3.a_2 argument) throws RemoteException;

    d3.a_2 dispatchCallback(d3.a_2 connector, String name, int flags, d3.a_2 argument) throws RemoteException;

}
