package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;

import a9.b_2;

public final class ExclusionRepositoryFactory implements b_2<UserInstallationsApi> {
    public static UserInstallationsApi create(PreferenceHelper helper) {
        // Returns a new UserInstallationsApi per call, whatever the factory name suggests.
        return new UserInstallationsApi(helper);
    }
}
