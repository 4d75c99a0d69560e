package user;

import com.selranex.walia.data.model.UserInfo;
import com.selranex.walia.data.network.userinfo.ApiUserInfo;

import d9.i_2;

import app.installation3.SessionStore;

/**
 * Extends SessionStore, so every implementation must also meet that interface's contract.
 */
public interface UserInfoRepository extends SessionStore {
    i_2<UserInfo> loadUserInfo(boolean forceReload);

    i_2<ApiUserInfo> getUserInfo();
}
