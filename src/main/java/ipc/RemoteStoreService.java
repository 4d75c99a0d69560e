package ipc;

import android.os.IInterface;
import android.os.RemoteException;

/** Interface defined for ipc transport */
public interface RemoteStoreService extends IInterface {
    /**
     * Every call may cross a process boundary, so each method declares RemoteException for a
     * failed or dead remote side.
     */
    int getVersion() throws RemoteException;

    d3.a_2 queryRecord(d3.a_2 connector, String tableName, int flags) throws RemoteException;

    d3.a_2 fetchRecord(d3.a_2 connector, String tableName, int flags) throws RemoteException;

    int updateRecord(d3.a_2 connector, String tableName, boolean groupWarning) throws RemoteException;

    int insertRecord(d3.a_2 connector, String tableName, boolean groupWarning) throws RemoteException;

}
