/*
 * Returns a new NotificationRepository built from the given PreferenceHelper each time it is
 * called.
 */
package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;


public final class DeviceDeletionRepositoryFactory {
    public static NotificationRepository create(PreferenceHelper helper) {
        return new NotificationRepository(helper);
    }
}
