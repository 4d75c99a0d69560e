/*
 * Builds an UpdateRepository from a PreferenceHelper, returning a new instance on each call.
 */
package app.installation3;

import com.selranex.walia.data.preferences.PreferenceHelper;

public final class PreferencesFactory {
    public static UpdateRepository create(PreferenceHelper helper) {
        return new UpdateRepository(helper);
    }
}
