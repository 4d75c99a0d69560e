package data.settings;

import com.selranex.walia.data.preferences.PreferenceHelper;


public final class PreferenceStoreFactory {
    /**
     * Builds a new SplashInteractor on every call; nothing is cached here.
     */
    public static SplashInteractor create(PreferenceHelper helper) {
        return new SplashInteractor(helper);
    }
}
