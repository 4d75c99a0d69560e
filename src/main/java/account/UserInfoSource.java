package account;

import com.selranex.walia.data.model.UserInfo;
import com.selranex.walia.data.network.userinfo.ApiCountry;
import com.selranex.walia.data.network.userinfo.ApiUserInfo;

import java.util.ArrayList;
import java.util.HashMap;

import app.installation3.SessionStore;

public interface UserInfoSource extends SessionStore {
  d9.i_2<ApiUserInfo> getUserInfo();

  d9.i_2<ArrayList<ApiCountry>> getCountries();

  /**
   * Takes an untyped key-value map as the body and returns UserInfo, not ApiUserInfo.
   */
  d9.i_2<UserInfo> updateUserInfo(HashMap<String, Object> body);
}
