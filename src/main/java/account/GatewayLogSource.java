package account;

import com.selranex.walia.data.model.ApiGatewayLog;
import com.selranex.walia.data.network.userinfo.ApiUserInfo;

import java.util.ArrayList;

import app.installation3.SessionStore;

public interface GatewayLogSource extends SessionStore {
  /**
   * Logs come back one page at a time; callers pass the page index.
   */
  d9.i_2<ArrayList<ApiGatewayLog>> getGatewayLogs(int page);

  d9.i_2<ApiUserInfo> getUserInfo();
}
