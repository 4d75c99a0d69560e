/*
 * Returns a new InclusionSecurityRepository built from the given PreferenceHelper on each call.
 */
package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;


public final class UpdateRepositoryFactory {
    public static InclusionSecurityRepository create(PreferenceHelper helper) {
        return new InclusionSecurityRepository(helper);
    }
}
