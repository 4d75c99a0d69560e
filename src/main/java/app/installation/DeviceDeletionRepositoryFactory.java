package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;

import a9.b_2;

public final class DeviceDeletionRepositoryFactory implements b_2<NotificationRepository> {
    /**
     * Returns a new NotificationRepository per call, whatever the factory name suggests.
     */
    public static NotificationRepository create(PreferenceHelper helper) {
        return new NotificationRepository(helper);
    }
}
