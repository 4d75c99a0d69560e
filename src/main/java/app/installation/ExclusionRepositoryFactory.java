/*
 * Returns a new UserInstallationsApi built from the given PreferenceHelper on each call.
 */
package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;


public final class ExclusionRepositoryFactory {
    public static UserInstallationsApi create(PreferenceHelper helper) {
        return new UserInstallationsApi(helper);
    }
}
