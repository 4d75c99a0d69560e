package user;

import com.selranex.walia.data.preferences.PreferenceHelper;

import a9.b_2;

public final class UserInfoRepositoryFactory implements b_2<UserInfoRepositoryImpl> {
    /**
     * Builds a new UserInfoRepositoryImpl on every call; nothing is cached between calls.
     */
    public static UserInfoRepositoryImpl create(PreferenceHelper helper) {
        return new UserInfoRepositoryImpl(helper);
    }
}
