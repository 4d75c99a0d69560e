package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;

import a9.b_2;

public final class MaintenanceRepositoryFactory implements b_2<MaintenanceRepository> {
    public static MaintenanceRepository create(PreferenceHelper helper) {
        // Each call creates a new MaintenanceRepository from the helper; no instance is shared.
        return new MaintenanceRepository(helper);
    }
}
