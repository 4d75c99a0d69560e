package app.installation;

import com.selranex.walia.data.network.vellania.ApiDevice;

import java.util.List;

import d9.i_2;

import app.installation3.SessionStore;

public interface DeviceListApi extends SessionStore {
    /**
     * Unlike DeviceApi2.getDevices4, this list call has no force argument.
     */
    i_2<List<ApiDevice>> getDevices5();
}
