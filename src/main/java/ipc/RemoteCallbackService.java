/*
 * Binder interface whose two methods each send a wrapped connector, a name, flags and a wrapped
 * argument, returning a wrapped result or throwing RemoteException.
 */
package ipc;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Interface defined for ipc transport */
public interface RemoteCallbackService extends IInterface {

    IObjectWrapper dispatchCall(IObjectWrapper connector, String name, int flags, IObjectWrapper argument) throws RemoteException;

    IObjectWrapper dispatchCallback(IObjectWrapper connector, String name, int flags, IObjectWrapper argument) throws RemoteException;

}
