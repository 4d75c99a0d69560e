package app.installation3;

import com.selranex.walia.data.preferences.PreferenceHelper;

import a9.b_2;

public final class PreferencesFactory implements b_2<UpdateRepository> {
    /**
     * Builds a new UpdateRepository on every call; nothing is cached here.
     */
    public static UpdateRepository create(PreferenceHelper helper) {
        return new UpdateRepository(helper);
    }
}
