/*
 * Returns a new InstallationUsersApi2 built from the given PreferenceHelper on each call.
 */
package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;


public final class PrivilegesRepositoryFactory {
    public static InstallationUsersApi2 create(PreferenceHelper helper) {
        return new InstallationUsersApi2(helper);
    }
}
