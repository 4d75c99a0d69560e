/*
 * Binder interface exposing a version number plus four calls keyed by table name: two take flags
 * and return a wrapped object, and two take a boolean and return an int; each may throw
 * RemoteException.
 */
package ipc;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Interface defined for ipc transport */
public interface RemoteStoreService extends IInterface {
    int getVersion() throws RemoteException;

    IObjectWrapper queryRecord(IObjectWrapper connector, String tableName, int flags) throws RemoteException;

    IObjectWrapper fetchRecord(IObjectWrapper connector, String tableName, int flags) throws RemoteException;

    int updateRecord(IObjectWrapper connector, String tableName, boolean groupWarning) throws RemoteException;

    int insertRecord(IObjectWrapper connector, String tableName, boolean groupWarning) throws RemoteException;

}
