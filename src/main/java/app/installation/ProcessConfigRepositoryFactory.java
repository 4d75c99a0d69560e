/*
 * Returns a new EmptyReplaceRepository built from the given PreferenceHelper on each call.
 */
package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;


public final class ProcessConfigRepositoryFactory {
    public static EmptyReplaceRepository create(PreferenceHelper helper) {
        return new EmptyReplaceRepository(helper);
    }
}
