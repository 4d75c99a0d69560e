/*
 * Declares two user-info reads: loadUserInfo takes a forceReload flag and delivers a UserInfo,
 * while getUserInfo delivers an ApiUserInfo.
 */
package user;

import com.selranex.walia.data.model.UserInfo;
import com.selranex.walia.data.network.userinfo.ApiUserInfo;

import io.reactivex.Single;

import app.installation3.SessionStore;

public interface UserInfoRepository extends SessionStore {
    Single<UserInfo> loadUserInfo(boolean forceReload);

    Single<ApiUserInfo> getUserInfo();
}
