/*
 * Builds a new TokenRepository from the given PreferenceHelper on every call.
 */
package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;


public final class TokenRepositoryFactory {
    public static TokenRepository create(PreferenceHelper helper) {
        return new TokenRepository(helper);
    }
}
