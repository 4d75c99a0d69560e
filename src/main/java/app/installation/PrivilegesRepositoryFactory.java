package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;

import a9.b_2;

public final class PrivilegesRepositoryFactory implements b_2<InstallationUsersApi2> {
    public static InstallationUsersApi2 create(PreferenceHelper helper) {
        // Returns a new InstallationUsersApi2 per call, whatever the factory name suggests.
        return new InstallationUsersApi2(helper);
    }
}
