/*
 * Declares the account calls as RxJava results: a Single where a token, user info or units come
 * back, and a Completable where nothing does. Every implementation also has SessionStore's
 * members.
 */
package app.auth;

import com.selranex.walia.data.network.auth.ApiTokenResponse;
import com.selranex.walia.data.network.userinfo.ApiUserInfo;
import com.selranex.walia.data.network.userinfo.ApiUserMeasureUnit;

import app.installation3.SessionStore;
import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Sign-in calls: the password grant, the password recovery, the user's data and units, and the push token.
 */
public interface AuthRepository extends SessionStore {
    Single<ApiTokenResponse> login(String username, String password);

    Completable submitUsername(String username);

    Completable syncUserData();

    Single<ApiTokenResponse> getCredentialsToken();

    Single<ApiUserInfo> getUserInfo();

    Single<ApiUserMeasureUnit> getUserScales();

    void clearUserData();
}
