/*
 * Returns a fresh DeviceSupportRepository built from the given PreferenceHelper on each call.
 */
package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;


public final class DeviceSupportRepositoryFactory {
    public static DeviceSupportRepository create(PreferenceHelper helper) {
        return new DeviceSupportRepository(helper);
    }
}
