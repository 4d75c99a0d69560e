/*
 * Declares the RxJava calls that fetch one page of gateway logs and the user's info, on top of the
 * SessionStore contract.
 */
package account;

import com.selranex.walia.data.model.ApiGatewayLog;
import com.selranex.walia.data.network.userinfo.ApiUserInfo;

import java.util.ArrayList;

import app.installation3.SessionStore;

public interface GatewayLogSource extends SessionStore {
  io.reactivex.Single<ArrayList<ApiGatewayLog>> getGatewayLogs(int page);

  io.reactivex.Single<ApiUserInfo> getUserInfo();
}
