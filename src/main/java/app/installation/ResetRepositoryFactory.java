package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;

import a9.b_2;

public final class ResetRepositoryFactory implements b_2<InstallationStatusApi> {
    public static InstallationStatusApi create(PreferenceHelper helper) {
        // Returns a new InstallationStatusApi per call, whatever the factory name suggests.
        return new InstallationStatusApi(helper);
    }
}
