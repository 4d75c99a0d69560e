/*
 * Returns a new UserInfoRepositoryImpl built from the given PreferenceHelper on each call.
 */
package user;

import com.selranex.walia.data.preferences.PreferenceHelper;


public final class UserInfoRepositoryFactory {
    public static UserInfoRepositoryImpl create(PreferenceHelper helper) {
        return new UserInfoRepositoryImpl(helper);
    }
}
