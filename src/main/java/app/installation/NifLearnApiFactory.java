/*
 * Builds a new NifLearnApi from the given PreferenceHelper on every call.
 */
package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;


public final class NifLearnApiFactory {
    public static NifLearnApi create(PreferenceHelper helper) {
        return new NifLearnApi(helper);
    }
}
