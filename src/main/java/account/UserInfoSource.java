/*
 * Declares reactive calls to read the user's info, list countries and apply an update, on top of
 * the SessionStore contract.
 */
package account;

import com.selranex.walia.data.model.UserInfo;
import com.selranex.walia.data.network.userinfo.ApiCountry;
import com.selranex.walia.data.network.userinfo.ApiUserInfo;

import java.util.ArrayList;
import java.util.HashMap;

import app.installation3.SessionStore;

public interface UserInfoSource extends SessionStore {
  io.reactivex.Single<ApiUserInfo> getUserInfo();

  io.reactivex.Single<ArrayList<ApiCountry>> getCountries2();

  /**
   * The map holds the fields to change, and the Single emits a UserInfo, not the ApiUserInfo that
   * getUserInfo yields.
   */
  io.reactivex.Single<UserInfo> updateUserInfo(HashMap<String, Object> body);
}
