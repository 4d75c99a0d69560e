/*
 * Returns a new VersionRepository built from the given PreferenceHelper on each call.
 */
package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;


public final class VersionRepositoryFactory {
    public static VersionRepository create(PreferenceHelper helper) {
        return new VersionRepository(helper);
    }
}
