/*
 * Declares the remote authentication calls, each returning an RxJava Single that emits one
 * response or an error; it also extends SessionStore, so implementers must supply those members
 * too.
 */
package app.auth2;

import com.selranex.walia.data.network.auth.ApiSignUpResponse;
import com.selranex.walia.data.network.auth.ApiTokenResponse;

import io.reactivex.Single;

import app.installation3.SessionStore;

public interface AuthRemoteService extends SessionStore {
    Single<ApiTokenResponse> getCredentialsToken();

    Single<ApiSignUpResponse> signUp2(String firstName, String lastName, Boolean gender, String email, String pass, String countryCode, String phone, String language, boolean acceptedTerms, boolean privacyPolicyRead);
}
