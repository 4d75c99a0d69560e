/*
 * Declares one argument-free call that delivers a List of ApiDevice through a Single.
 */
package app.installation;

import com.selranex.walia.data.network.vellania.ApiDevice;

import java.util.List;

import io.reactivex.Single;

import app.installation3.SessionStore;

public interface DeviceListApi extends SessionStore {
    Single<List<ApiDevice>> getDevices5();
}
