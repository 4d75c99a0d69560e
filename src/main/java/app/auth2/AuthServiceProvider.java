/*
 * Builds a new AuthRepositoryImpl from the given PreferenceHelper on each call.
 */
package app.auth2;

import com.selranex.walia.data.preferences.PreferenceHelper;

public final class AuthServiceProvider {
    public static AuthRepositoryImpl provide(PreferenceHelper preference){
        return new AuthRepositoryImpl(preference);
    }
}
