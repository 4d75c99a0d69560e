/*
 * Reads and writes the user's measure units as ApiUserMeasureUnit, and the update completes
 * without emitting a value.
 */
package account;

import com.selranex.walia.data.network.userinfo.ApiUserMeasureUnit;

import app.installation3.SessionStore;

public interface UserScalesSource extends SessionStore {
  io.reactivex.Single<ApiUserMeasureUnit> getUserScales();

  io.reactivex.Completable updateUserScales(ApiUserMeasureUnit userScales);
}
