package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;

import a9.b_2;

public final class ProcessStatusRepositoryFactory implements b_2<InstallationInfoApi> {
    public static InstallationInfoApi create(PreferenceHelper helper) {
        // Returns a new InstallationInfoApi per call, whatever the factory name suggests.
        return new InstallationInfoApi(helper);
    }
}
