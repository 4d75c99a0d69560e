package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;

import a9.b_2;

public final class TokenRepositoryFactory implements b_2<TokenRepository> {
    public static TokenRepository create(PreferenceHelper helper) {
        // Each call builds a new TokenRepository from the helper; no instance is reused.
        return new TokenRepository(helper);
    }
}
