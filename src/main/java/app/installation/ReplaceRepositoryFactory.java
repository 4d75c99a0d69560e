/*
 * Returns a new ReplaceRepository built from the given PreferenceHelper on each call.
 */
package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;


public final class ReplaceRepositoryFactory {
    public static ReplaceRepository create(PreferenceHelper helper) {
        return new ReplaceRepository(helper);
    }
}
