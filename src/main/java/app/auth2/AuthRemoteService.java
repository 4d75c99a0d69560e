package app.auth2;

import com.selranex.walia.data.network.auth.ApiSignUpResponse;
import com.selranex.walia.data.network.auth.ApiTokenResponse;

import d9.i_2;

import app.installation3.SessionStore;

public interface AuthRemoteService extends SessionStore {
    i_2<ApiTokenResponse> getCredentialsToken();

    /**
     * gender is a boxed Boolean, so null is allowed by the type; the two consent flags are
     * primitives and cannot be null.
     */
    i_2<ApiSignUpResponse> signUp2(String firstName, String lastName, Boolean gender, String email, String pass, String countryCode, String phone, String language, boolean acceptedTerms, boolean privacyPolicyRead);
}
