package account;

import com.selranex.walia.data.network.userinfo.ApiUserMeasureUnit;

import app.installation3.SessionStore;

public interface UserScalesSource extends SessionStore {
  d9.i_2<ApiUserMeasureUnit> getUserScales();

  /**
   * Sends the same ApiUserMeasureUnit type that getUserScales returns.
   */
  d9.b_2 updateUserScales(ApiUserMeasureUnit userScales);
}
