package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;

import a9.b_2;

public final class ProcessConfigRepositoryFactory implements b_2<EmptyReplaceRepository> {
    /**
     * Returns a new EmptyReplaceRepository per call, whatever the factory name suggests.
     */
    public static EmptyReplaceRepository create(PreferenceHelper helper) {
        return new EmptyReplaceRepository(helper);
    }
}
