package data.settings;

import com.selranex.walia.data.preferences.PreferenceHelper;

import factory.Factory;

public final class PreferenceStoreFactory implements Factory<PreferenceStore> {
    /**
     * Builds a new PreferenceStore on every call; nothing is cached here.
     */
    public static PreferenceStore create(PreferenceHelper helper) {
        return new PreferenceStore(helper);
    }
}
